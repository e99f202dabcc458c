/*
 * Mutable bean whose list of associated instances is created empty and returned live. Each entry
 * is itself attribute metadata, so instances can nest.
 */
package net.sf.norteto.model.metadata.impl;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.InstanceExtension;

/**
 * Plain bean for the instance extension.
 */
public class InstanceExtensionImpl implements InstanceExtension {

    private List<AttributeMetadata> instances = new ArrayList<AttributeMetadata>();

    public List<AttributeMetadata> getInstances() {
        return instances;
    }

}
