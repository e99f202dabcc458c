package net.sf.norteto.model.metadata;

import java.util.List;

/**
 * Metadata of an attribute: its type, default value and extensions.
 */
public interface AttributeMetadata extends BusinessObjectMetadata {

    List<Extension> getExtensions();

    String getDefaultValue();

    void setDefaultValue(String defaultValue);

    String getType();

    void setType(String type);

}
