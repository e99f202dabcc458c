/*
 * Mutable bean holding the name, label and description that the other metadata beans inherit. All
 * three start null, and the setters store values as given, with no checks.
 */
package net.sf.norteto.model.metadata.impl;

import net.sf.norteto.model.metadata.BusinessObjectMetadata;

/**
 * Plain bean for business object metadata; the other metadata beans extend it.
 */
public class BusinessObjectMetadataImpl implements BusinessObjectMetadata {

    private String name;

    private String label;

    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
