/*
 * Turns a parsed UML instance specification into AttributeMetadata, reading its name, alias and
 * documentation from the element's extension and copying any profile objects that implement
 * Extension. transform fills one new object in four steps: attribute fields first, then a class
 * extension built from the first classifier, then an instance extension listing associated
 * instances, then the element's GUID as identifier. Associated elements are resolved through the
 * shared element store and get only their attribute fields and an identifier, not their own
 * classifier or associations. The store, factory and namespace must be set before transform is
 * called.
 */
package net.sf.norteto.metadata;

import au.com.sparxsystems.AggregationType;
import au.com.sparxsystems.Association;
import au.com.sparxsystems.Element;
import au.com.sparxsystems.ElementProperties;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.namespace.QName;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.Extension;
import net.sf.norteto.model.metadata.IdentifierExtension;
import net.sf.norteto.model.metadata.InstanceExtension;
import net.sf.norteto.model.metadata.OrderedAssociation;
import net.sf.norteto.model.metadata.impl.ClassMetadataExtensionImpl;
import net.sf.norteto.model.metadata.impl.IdentifierExtensionImpl;
import net.sf.norteto.model.metadata.impl.InstanceExtensionImpl;
import net.sf.norteto.model.shared.ModelObjectFactory;
import net.sf.jcc.model.parser.uml2.ModelElement;

import org.omg.uml.InstanceSpecification;

public class InstanceTransformer extends MetadataTransformerBase implements Transformer<ModelElement, AttributeMetadata> {
    /**
     * Optional; when null, mapClassifier adds no class extension.
     */
    private Transformer<ModelElement, ClassMetadata> classMetadataTransformer;
    /**
     * Profile key under which association elements carry their OrderedAssociation index; it is
     * used only for sorting.
     */
    private QName orderedAssociationNamespace;
    private ModelObjectFactory modelObjectFactory;

    @Override
    public AttributeMetadata transform(ModelElement input) {
        AttributeMetadata attributeMetadata = modelObjectFactory.createModelObject(AttributeMetadata.class);
        mapAttribute(attributeMetadata, input);
        mapClassifier(attributeMetadata, input);
        mapAssociations(attributeMetadata, input);
        mapIdentifier(attributeMetadata, input);
        return attributeMetadata;
    }

    /**
     * Records the element's own GUID as an IdentifierExtension, added last so it follows the
     * profile, class and instance extensions in the list.
     */
    private void mapIdentifier(AttributeMetadata attributeMetadata, ModelElement input) {
        String identifier = input.getGuid();
        
        IdentifierExtension identifierExtension = new IdentifierExtensionImpl();
        identifierExtension.setIdentifier(identifier);
        attributeMetadata.getExtensions().add(identifierExtension);
    }

    /**
     * Builds one InstanceExtension from the element's associations; a null or empty list, or one
     * where every association is SHARED, adds nothing.
     */
    private void mapAssociations(AttributeMetadata attributeMetadata, ModelElement input) {
        List<Association> associations = input.getAssociations();
        if (associations == null || associations.isEmpty()) {
            return;
        }

        InstanceExtension instanceExtension = new InstanceExtensionImpl();

        // Sorts the element's own association list in place, by the OrderedAssociation index on
        // each association element. Associations without that profile come after the indexed
        // ones, and the sort is stable, so they keep their parsed order.
        Collections.sort(associations, new Comparator<Association>() {
            @Override
            public int compare(Association o1, Association o2) {
                // Each association is resolved by the local part of its idref, which keys the
                // element store.
                ModelElement e1 = store.get(o1.getIdref().getLocalPart());
                ModelElement e2 = store.get(o2.getIdref().getLocalPart());

                OrderedAssociation ord1 = (OrderedAssociation) e1.getProfiles().get(orderedAssociationNamespace);
                OrderedAssociation ord2 = (OrderedAssociation) e2.getProfiles().get(orderedAssociationNamespace);

                if (ord1 != null && ord2 != null) {
                    // Example: indexes 2 and 5 give 2 - 5 = -3, so the index-2 association sorts
                    // first.
                    return ord1.getIndex() - ord2.getIndex();
                }

                return ord1 != null ? -1 : ord2 != null ? 1 : 0;
            }

        });

        List<AttributeMetadata> attributes = instanceExtension.getInstances();
        for (Association association : associations) {
            // Associations of SHARED aggregation type are skipped; every other type becomes a
            // nested instance.
            if (association.getAggregrationType() == AggregationType.SHARED) {
                continue;
            }

            AttributeMetadata associatedAttribute = modelObjectFactory.createModelObject(AttributeMetadata.class);

            // The target is mapped through mapAttribute, so its element must be an
            // InstanceSpecification with an Element extension or the casts there fail.
            String targetIdentifier = association.getTargetClassId();
            ModelElement targetModelElement = store.get(targetIdentifier);
            mapAttribute(associatedAttribute, targetModelElement);

            IdentifierExtension identifierExtension = new IdentifierExtensionImpl();
            // Unlike the outer instance, the nested one is identified by the association's target
            // id.
            identifierExtension.setIdentifier(targetIdentifier);
            associatedAttribute.getExtensions().add(identifierExtension);

            attributes.add(associatedAttribute);
        }

        // Attached only if at least one association got past the SHARED filter.
        if (!instanceExtension.getInstances().isEmpty()) {
            attributeMetadata.getExtensions().add(instanceExtension);
        }

    }

    private void mapClassifier(AttributeMetadata attributeMetadata, ModelElement input) {
        if (classMetadataTransformer == null) {
            return;
        }

        // The input must wrap an InstanceSpecification, or this cast fails.
        InstanceSpecification instance = (InstanceSpecification) input.getElement();
        List<String> classifiers = instance.getClassifier();
        if (classifiers == null || classifiers.isEmpty()) {
            return;
        }
        // Only the first classifier is used; any further ones are ignored.
        String classIdentifier = classifiers.get(0);

        ModelElement classModelElement = store.get(classIdentifier);

        ClassMetadataExtension extension = new ClassMetadataExtensionImpl();
        // The classifier's full metadata, attributes included, is built by the injected
        // transformer, while the Java classname comes from ModelElementUtils using the same store.
        ClassMetadata classMetadata = classMetadataTransformer.transform(classModelElement);
        extension.setClazz(classMetadata);

        extension.setClassname(ModelElementUtils.determineClassname(classModelElement, store));

        // TODO: multiplicity
        extension.setMultiplicityMinimum(1);
        extension.setMultiplicityMaximum(1);

        attributeMetadata.getExtensions().add(extension);

    }

    /**
     * Copies every profile object on the element that implements Extension into the attribute's
     * extensions; other profile values are skipped.
     */
    protected void mapExtension(ModelElement modelElement, AttributeMetadata attributeMetadata) {
        List<Extension> attributeExtensions = attributeMetadata.getExtensions();
        Collection<?> modelExtensions = modelElement.getProfiles().values();
        for (Object extension : modelExtensions) {
            if (extension instanceof Extension == false) {
                continue;
            }

            attributeExtensions.add((Extension) extension);
        }

    }

    /**
     * Fills name, label and description; the label falls back to the instance name when there are
     * no properties or no alias, so labels are non-null whenever names are.
     */
    protected void mapAttribute(AttributeMetadata attributeMetadata, ModelElement input) {
        InstanceSpecification instance = (InstanceSpecification) input.getElement();
        Element element = (Element) input.getExtension();

        attributeMetadata.setName(instance.getName());

        ElementProperties properties = element.getProperties();
        if (properties != null) {
            attributeMetadata.setLabel(properties.getAlias());
            attributeMetadata.setDescription(properties.getDocumentation());
        }

        // Example: an instance named "customer" with no alias gets the label "customer".
        if (attributeMetadata.getLabel() == null) {
            attributeMetadata.setLabel(attributeMetadata.getName());
        }
        mapExtension(input, attributeMetadata);

    }

    public void setClassMetadataTransformer(Transformer<ModelElement, ClassMetadata> classMetadataTransformer) {
        this.classMetadataTransformer = classMetadataTransformer;
    }

    public void setOrderedAssociationNamespace(QName orderedAssociationNamespace) {
        this.orderedAssociationNamespace = orderedAssociationNamespace;
    }

    public void setModelObjectFactory(ModelObjectFactory modelObjectFactory) {
        this.modelObjectFactory = modelObjectFactory;
    }

}
