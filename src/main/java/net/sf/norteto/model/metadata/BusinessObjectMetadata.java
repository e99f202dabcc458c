package net.sf.norteto.model.metadata;

/**
 * Name, label and description shared by all metadata.
 */
public interface BusinessObjectMetadata {

    String getName();

    void setName(String name);

    String getLabel();

    void setLabel(String label);

    String getDescription();

    void setDescription(String description);

}
