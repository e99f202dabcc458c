/*
 * Mutable bean for class metadata: abbreviation and type on top of the inherited name, label and
 * description, plus a list of attributes.
 */
package net.sf.norteto.model.metadata.impl;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;

/**
 * Plain bean for class metadata.
 */
public class ClassMetadataImpl extends BusinessObjectMetadataImpl implements ClassMetadata {

    private String abbreviation;

    private String type;

    /**
     * Created empty with the object and returned live. MetadataTransformerTest expects the entries
     * in the order the properties were declared.
     */
    private List<AttributeMetadata> attributes = new ArrayList<AttributeMetadata>();

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<AttributeMetadata> getAttributes() {
        return attributes;
    }

}
