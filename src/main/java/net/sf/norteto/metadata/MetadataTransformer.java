/*
 * Builds ClassMetadata from a parsed UML class: the type is the class name, label and description
 * come from the element's extension properties when present, and each owned attribute is turned
 * into AttributeMetadata by an injected property transformer. The attribute transformer and store
 * must be set before transform runs.
 */
package net.sf.norteto.metadata;

import au.com.sparxsystems.Element;
import au.com.sparxsystems.ElementProperties;

import java.util.List;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.impl.ClassMetadataImpl;
import net.sf.jcc.model.parser.uml2.ModelElement;

import org.omg.uml.Property;

public class MetadataTransformer extends MetadataTransformerBase implements Transformer<ModelElement, ClassMetadata> {

    private Transformer<Property, AttributeMetadata> attributeMetadataTransformer;

    @Override
    public ClassMetadata transform(ModelElement input) {
        ClassMetadata classMetadata = new ClassMetadataImpl();

        org.omg.uml.Class clazz = (org.omg.uml.Class) input.getElement();
        map(clazz, classMetadata);

        Element extension = (Element) input.getExtension();
        // The extension is optional; without it label and description stay unset.
        if (extension != null) {
            map(extension, classMetadata);
        }

        List<Property> propertyAttributes = clazz.getOwnedAttribute();

        List<AttributeMetadata> attributeMetadatas = classMetadata.getAttributes();
        for (Property property : propertyAttributes) {
            // Attributes are appended in the order getOwnedAttribute returns them, one metadata
            // object per property.
            attributeMetadatas.add(attributeMetadataTransformer.transform(property));
        }

        return classMetadata;
    }

    protected void map(org.omg.uml.Class clazz, ClassMetadata classMetadata) {
        classMetadata.setAbbreviation("");
        classMetadata.setType(clazz.getName());
    }

    /**
     * Accepts the wider BusinessObjectMetadata type, so it can fill label and description on any
     * such metadata; missing properties leave both untouched.
     */
    protected void map(Element extension, BusinessObjectMetadata classMetadata) {
        ElementProperties elementProperties = extension.getProperties();
        if (elementProperties != null) {
            classMetadata.setLabel(elementProperties.getAlias());
            classMetadata.setDescription(elementProperties.getDocumentation());
        }
    }

    public void setAttributeMetadataTransformer(Transformer<Property, AttributeMetadata> attributeMetadataTransformer) {
        this.attributeMetadataTransformer = attributeMetadataTransformer;
    }

}
