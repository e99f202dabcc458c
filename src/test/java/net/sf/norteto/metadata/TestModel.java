/*
 * Builds one ElementStore and four transformers that all share it, as a caller would wire them,
 * plus helpers that put parsed elements into that store. The class transformer and the property
 * transformer hold each other, so a class's attributes and a property's class type can each be
 * turned into metadata. The add helper registers a ModelElement, and property builds on it. The
 * static helpers build extension and UML objects without touching the store.
 */
package net.sf.norteto.metadata;

import javax.xml.namespace.QName;

import au.com.sparxsystems.Attribute;
import au.com.sparxsystems.AttributeProperties;
import au.com.sparxsystems.AttributeStyle;
import au.com.sparxsystems.Documentation;
import au.com.sparxsystems.Element;
import au.com.sparxsystems.ElementProperties;
import net.sf.jcc.model.parser.uml2.ElementStore;
import net.sf.jcc.model.parser.uml2.ModelElement;
import net.sf.norteto.model.shared.ModelObjectFactory;
import net.sf.norteto.model.shared.ModelSupport;

import org.omg.uml.Property;
import org.springframework.core.convert.support.DefaultConversionService;

/**
 * A store and the transformers wired to it as a caller wires them, with helpers that add
 * elements as the parser would.
 */
class TestModel {

    /**
     * Handed to the instance transformer through setOrderedAssociationNamespace; static, so every
     * test sees the same QName.
     */
    static final QName ORDERED = new QName("urn:profile", "ordered");

    /**
     * The only store: each transformer looks up elements here, so an element must be added before
     * a transform that needs it runs.
     */
    final ElementStore store = new ElementStore();

    final MetadataTransformer classTransformer = new MetadataTransformer();

    final UmlPropertyTransformer propertyTransformer = new UmlPropertyTransformer();

    final InstanceTransformer instanceTransformer = new InstanceTransformer();

    final ObjectStateTransformer<Object> objectStateTransformer = new ObjectStateTransformer<Object>();

    /**
     * One ModelObjectFactory is shared by the property and instance transformers. The class and
     * property transformers refer to each other, so both are created first and then joined with
     * setters.
     */
    TestModel() {
        ModelObjectFactory modelObjectFactory = new ModelObjectFactory();
        classTransformer.setStore(store);
        classTransformer.setAttributeMetadataTransformer(propertyTransformer);
        propertyTransformer.setStore(store);
        propertyTransformer.setClassTransformer(classTransformer);
        propertyTransformer.setModelObjectFactory(modelObjectFactory);
        propertyTransformer.setModelSupport(new ModelSupport());
        instanceTransformer.setStore(store);
        instanceTransformer.setClassMetadataTransformer(classTransformer);
        instanceTransformer.setModelObjectFactory(modelObjectFactory);
        instanceTransformer.setOrderedAssociationNamespace(ORDERED);
        objectStateTransformer.setStore(store);
        objectStateTransformer.setConversionService(new DefaultConversionService());
    }

    /**
     * The element is stored both under its guid and under its UML object; a repeated guid or
     * object replaces the earlier entry. The element is returned so tests can add references to
     * it.
     */
    ModelElement add(String guid, String ownerGuid, Object umlElement, Object extension) {
        ModelElement modelElement = new ModelElement(guid, ownerGuid, umlElement, extension);
        store.add(modelElement);
        return modelElement;
    }

    /**
     * The guid is also the property's name, so "status" gives the label "status label" and the
     * description "status description". A null owner skips attaching the property to a class, and
     * the stored owner guid is null either way.
     */
    Property property(org.omg.uml.Class owner, String guid, String type) {
        Property property = new Property();
        property.setName(guid);
        if (owner != null) {
            owner.getOwnedAttribute().add(property);
        }
        add(guid, null, property, attribute(type, guid + " label", guid + " description"));
        return property;
    }

    /**
     * Fills every part of the extension, so a test that needs a part missing sets it to null
     * afterwards.
     */
    static Attribute attribute(String type, String label, String description) {
        Attribute attribute = new Attribute();
        attribute.setProperties(new AttributeProperties());
        attribute.getProperties().setType(type);
        attribute.setStyle(new AttributeStyle());
        attribute.getStyle().setValue(label);
        attribute.setDocumentation(new Documentation());
        attribute.getDocumentation().setValue(description);
        return attribute;
    }

    static Element element(String alias, String description) {
        Element element = new Element();
        element.setProperties(new ElementProperties());
        element.getProperties().setAlias(alias);
        element.getProperties().setDocumentation(description);
        return element;
    }

    static org.omg.uml.Class uml(String name) {
        org.omg.uml.Class clazz = new org.omg.uml.Class();
        clazz.setName(name);
        return clazz;
    }

}
