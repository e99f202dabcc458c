package net.sf.norteto.model.metadata;

import java.util.List;

/**
 * Metadata of a class: its type, abbreviation and attributes.
 */
public interface ClassMetadata extends BusinessObjectMetadata {

    String getAbbreviation();

    void setAbbreviation(String abbreviation);

    String getType();

    void setType(String type);

    List<AttributeMetadata> getAttributes();

}
