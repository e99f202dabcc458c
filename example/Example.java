/*
 * Builds by hand the store of model elements that the XMI parser would fill, then runs the
 * metadata transformers over it and prints what they return. The transformers are wired by setters
 * to share one ElementStore, one ModelObjectFactory and each other, so all wiring must be done
 * before the first transform call. The store holds package P1 with enumeration E1, class C1 with
 * three properties, and instances I1 and I2 linked by association AS1. A ProfileElementHandler
 * then reads one stereotype element from an XML string and attaches its profile to AS1, and this
 * must happen before the profile transformer reads AS1.
 */
import java.io.StringReader;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;

import au.com.sparxsystems.Association;
import au.com.sparxsystems.Attribute;
import au.com.sparxsystems.AttributeProperties;
import au.com.sparxsystems.AttributeStyle;
import au.com.sparxsystems.Documentation;
import au.com.sparxsystems.Element;
import au.com.sparxsystems.ElementProperties;
import net.sf.jcc.model.parser.ParseContext;
import net.sf.jcc.model.parser.XMLParsedElement;
import net.sf.jcc.model.parser.uml2.ElementStore;
import net.sf.jcc.model.parser.uml2.ModelElement;
import net.sf.norteto.metadata.InstanceTransformer;
import net.sf.norteto.metadata.MetadataTransformer;
import net.sf.norteto.metadata.ProfileElementHandler;
import net.sf.norteto.metadata.ProfileTransformer;
import net.sf.norteto.metadata.UmlPropertyTransformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.EnumerationExtension;
import net.sf.norteto.model.metadata.Extension;
import net.sf.norteto.model.metadata.IdentifierExtension;
import net.sf.norteto.model.metadata.InstanceExtension;
import net.sf.norteto.model.metadata.OrderedAssociation;
import net.sf.norteto.model.metadata.impl.OrderedAssociationImpl;
import net.sf.norteto.model.shared.ModelObjectFactory;
import net.sf.norteto.model.shared.ModelSupport;

import org.omg.uml.Enumeration;
import org.omg.uml.EnumerationLiteral;
import org.omg.uml.InstanceSpecification;
import org.omg.uml.LiteralInteger;
import org.omg.uml.LiteralString;
import org.omg.uml.LiteralUnlimitedNatural;
import org.omg.uml.Package;
import org.omg.uml.Property;
import org.springframework.core.convert.support.DefaultConversionService;

/**
 * Builds a small model as the XMI parser would, attaches a stereotype read from XML, and prints
 * the class and instance metadata that the transformers return.
 */
public class Example {

    static final QName ORDERED = new QName("http://example.org/profile", "ordered");

    public static void main(String[] args) throws Exception {
        // The caller's part: wire the transformers.
        ElementStore store = new ElementStore();
        ModelObjectFactory modelObjectFactory = new ModelObjectFactory();
        MetadataTransformer classTransformer = new MetadataTransformer();
        UmlPropertyTransformer propertyTransformer = new UmlPropertyTransformer();
        InstanceTransformer instanceTransformer = new InstanceTransformer();
        ProfileTransformer<OrderedAssociation> profileTransformer = new ProfileTransformer<OrderedAssociation>();
        classTransformer.setStore(store);
        classTransformer.setAttributeMetadataTransformer(propertyTransformer);
        propertyTransformer.setStore(store);
        propertyTransformer.setClassTransformer(classTransformer);
        propertyTransformer.setModelObjectFactory(modelObjectFactory);
        propertyTransformer.setModelSupport(new ModelSupport());
        instanceTransformer.setStore(store);
        instanceTransformer.setClassMetadataTransformer(classTransformer);
        instanceTransformer.setModelObjectFactory(modelObjectFactory);
        // Uses the same QName as the profile transformer and the handler's class map, so all three
        // agree on which profile marks ordered associations.
        instanceTransformer.setOrderedAssociationNamespace(ORDERED);
        profileTransformer.setName(ORDERED);
        ProfileElementHandler handler = new ProfileElementHandler();
        handler.setClassMap(Map.<String, Class>of(ORDERED.toString(), OrderedAssociationImpl.class));
        // The handler gets this service, and ProfileElementHandlerTest expects an attribute string
        // such as index='7' to reach the profile as the int 7.
        handler.setConversionService(new DefaultConversionService());

        // The parser's part: a package holding an enumeration, a class and two associated instances.
        Package shop = new Package();
        shop.setName("shop");
        // P1 is the top of the ownership chain, so the dotted name of C1 becomes shop.Order, as
        // InstanceTransformerTest expects for the same layout.
        add(store, "P1", null, shop, null);

        Enumeration status = new Enumeration();
        status.setName("Status");
        add(store, "E1", "P1", status, null);
        for (String name : new String[] { "NEW", "PAID" }) {
            EnumerationLiteral literal = new EnumerationLiteral();
            literal.setName(name);
            status.getOwnedLiteral().add(literal);
            // Each literal is stored under E1 with guid E1.NEW or E1.PAID. Its label is its first
            // letter followed by the rest in lower case, so NEW gives New and PAID gives Paid.
            add(store, "E1." + name, "E1", literal, attribute(null, name.charAt(0) + name.substring(1).toLowerCase(), null));
        }

        org.omg.uml.Class order = new org.omg.uml.Class();
        order.setName("Order");
        // The alias becomes the class label and the documentation becomes its description, as
        // MetadataTransformerTest expects.
        add(store, "C1", "P1", order, element("Customer order", "What a customer bought."));

        // Each property is stored under a guid of the form C1.name with no owner guid, so it
        // belongs to Order only through Order's owned attribute list.
        Property number = property(store, order, "C1.number", "number", attribute("int", "Number", "Unique per shop."));
        Property state = property(store, order, "C1.status", "status", attribute("Status", "Status", null));
        LiteralString initial = new LiteralString();
        initial.setValue("NEW");
        state.getDefaultValue().add(initial);
        // Links the status property to E1 by a reference named type, in addition to the type name
        // Status in its attribute extension.
        store.get("C1.status").addReference(new QName("type"), "E1");
        Property notes = property(store, order, "C1.notes", "notes", attribute("String", "Notes", null));
        // notes gets a lower bound literal holding the string 0 and an upper bound literal whose
        // value is left unset.
        LiteralInteger none = new LiteralInteger();
        none.setValue("0");
        notes.getLowerValue().add(none);
        notes.getUpperValue().add(new LiteralUnlimitedNatural());

        // Both instances are of class C1 and owned by P1, because the instance helper sets these.
        // I2 gets an extension whose alias and documentation are both null.
        ModelElement first = instance(store, "I1", "order1", element("First order", null));
        instance(store, "I2", "order2", element(null, null));
        Association next = new Association();
        next.setIdref(new QName("AS1"));
        next.setTargetClassId("I2");
        // I1's association names AS1 by its idref and I2 as its target. AS1's own store entry is
        // what carries the ordered profile.
        first.getAssociations().add(next);
        // The association itself is not read, only the profile that the stereotype attaches to it.
        add(store, "AS1", "P1", new Object(), null);

        XMLEventReader reader = XMLInputFactory.newInstance().createXMLEventReader(new StringReader(
                "<p:ordered xmlns:p='http://example.org/profile' base_Aggregation='AS1' index='1'/>"));
        // nextTag moves to the first start element, and ParseContext pairs that element with the
        // store that receives the profile.
        handler.handleElement(new ParseContext(new XMLParsedElement(reader.nextTag().asStartElement()), store));

        // What the transformers return.
        ClassMetadata classMetadata = classTransformer.transform(store.get("C1"));
        System.out.println("class " + classMetadata.getType() + " '" + classMetadata.getLabel() + "': "
                + classMetadata.getDescription());
        for (AttributeMetadata attribute : classMetadata.getAttributes()) {
            print("  ", attribute);
        }
        // Reads back the profile that the handler attached to AS1, so this prints index 1 from
        // index='1'.
        System.out.println("association AS1 index " + profileTransformer.transform(store.get("AS1")).getIndex());
        print("", instanceTransformer.transform(first));
    }

    /**
     * Prints one attribute line and then one line per known extension. InstanceExtension entries
     * recurse with four more spaces of indent, and any other extension type prints nothing.
     */
    static void print(String indent, AttributeMetadata attribute) {
        System.out.println(indent + "attribute " + attribute.getName() + " '" + attribute.getLabel() + "' type "
                + attribute.getType() + " default " + attribute.getDefaultValue() + ": " + attribute.getDescription());
        for (Extension extension : attribute.getExtensions()) {
            if (extension instanceof ClassMetadataExtension) {
                ClassMetadataExtension classExtension = (ClassMetadataExtension) extension;
                System.out.println(indent + "  multiplicity " + classExtension.getMultiplicityMinimum() + ".."
                        + classExtension.getMultiplicityMaximum() + ", class " + classExtension.getClassname());
            } else if (extension instanceof EnumerationExtension) {
                for (BusinessObjectMetadata item : ((EnumerationExtension) extension).getListItems()) {
                    System.out.println(indent + "  item " + item.getName() + " '" + item.getLabel() + "'");
                }
            } else if (extension instanceof InstanceExtension) {
                for (AttributeMetadata instance : ((InstanceExtension) extension).getInstances()) {
                    print(indent + "    ", instance);
                }
            } else if (extension instanceof IdentifierExtension) {
                System.out.println(indent + "  identifier " + ((IdentifierExtension) extension).getIdentifier());
            }
        }
    }

    /**
     * Wraps the UML element and its extension in a ModelElement under the given guid and owner
     * guid, stores it, and returns it so callers can attach associations or profiles.
     */
    static ModelElement add(ElementStore store, String guid, String ownerGuid, Object umlElement, Object extension) {
        ModelElement modelElement = new ModelElement(guid, ownerGuid, umlElement, extension);
        store.add(modelElement);
        return modelElement;
    }

    static Property property(ElementStore store, org.omg.uml.Class owner, String guid, String name, Attribute extension) {
        Property property = new Property();
        property.setName(name);
        owner.getOwnedAttribute().add(property);
        add(store, guid, null, property, extension);
        return property;
    }

    /**
     * The classifier guid C1 and the owner guid P1 are fixed, so every instance built here is an
     * Order inside shop.
     */
    static ModelElement instance(ElementStore store, String guid, String name, Element extension) {
        InstanceSpecification instance = new InstanceSpecification();
        instance.setName(name);
        instance.getClassifier().add("C1");
        return add(store, guid, "P1", instance, extension);
    }

    /**
     * All three holders are created even for null values, so only the type, label or description
     * inside them can be null. The style value carries the label.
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

}
