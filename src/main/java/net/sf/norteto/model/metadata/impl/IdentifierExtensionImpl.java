/*
 * Mutable bean holding one identifier string. InstanceTransformerTest expects it to be the
 * instance's guid, such as I1.
 */
package net.sf.norteto.model.metadata.impl;

import net.sf.norteto.model.metadata.IdentifierExtension;

/**
 * Plain bean for the identifier extension.
 */
public class IdentifierExtensionImpl implements IdentifierExtension {

    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

}
