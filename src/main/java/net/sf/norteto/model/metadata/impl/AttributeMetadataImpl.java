/*
 * Mutable bean behind AttributeMetadata. Name, label and description come from
 * BusinessObjectMetadataImpl, and this class adds the type, the default value and a list of
 * extensions. That list is created with the object and returned live, so callers add to it
 * directly.
 */
package net.sf.norteto.model.metadata.impl;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.Extension;

/**
 * Plain bean for attribute metadata.
 */
public class AttributeMetadataImpl extends BusinessObjectMetadataImpl implements AttributeMetadata {

    private List<Extension> extensions = new ArrayList<Extension>();

    private String defaultValue;

    private String type;

    public List<Extension> getExtensions() {
        return extensions;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
