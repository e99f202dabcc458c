/*
 * Checks how UmlPropertyTransformer turns a Property and its attribute extension in the store into
 * AttributeMetadata. The tests cover the name, label, description, type and default value, the
 * multiplicity extension, tags, and extension parts that are missing. They also cover types that
 * resolve through the property's "type" reference to an enumeration or a class. JUnit creates a
 * new instance for each test, so each one starts with an empty TestModel.
 */
package net.sf.norteto.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import au.com.sparxsystems.Tag;
import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.EnumerationExtension;
import net.sf.norteto.model.shared.ModelSupport;

import org.junit.jupiter.api.Test;
import org.omg.uml.Enumeration;
import org.omg.uml.EnumerationLiteral;
import org.omg.uml.LiteralInteger;
import org.omg.uml.LiteralString;
import org.omg.uml.LiteralUnlimitedNatural;
import org.omg.uml.Property;

class UmlPropertyTransformerTest {

    private final TestModel model = new TestModel();

    /**
     * Bounds are held as text, so integer("0") is a lower bound of zero.
     */
    private static LiteralInteger integer(String value) {
        LiteralInteger literal = new LiteralInteger();
        literal.setValue(value);
        return literal;
    }

    /**
     * Finds the ClassMetadataExtension among the metadata's extensions; the tests treat a null
     * result as having no such extension.
     */
    private ClassMetadataExtension multiplicity(AttributeMetadata metadata) {
        return new ModelSupport().findExtension(metadata.getExtensions(), ClassMetadataExtension.class);
    }

    @Test
    void transformsPropertyWithLabelDescriptionTypeAndDefault() {
        Property property = model.property(null, "status", "String");
        LiteralString literal = new LiteralString();
        literal.setValue("open");
        property.getDefaultValue().add(literal);

        // With no bounds and no "type" reference, the metadata has no extensions at all, as the
        // next assertions show.
        AttributeMetadata metadata = model.propertyTransformer.transform(property);

        assertEquals("status", metadata.getName());
        assertEquals("status label", metadata.getLabel());
        assertEquals("status description", metadata.getDescription());
        assertEquals("String", metadata.getType());
        assertEquals("open", metadata.getDefaultValue());
        assertEquals(List.of(), metadata.getExtensions());

        // Adding the same literal again gives two default values, and the transformer rejects more
        // than one with UnexpectedException.
        property.getDefaultValue().add(literal);
        assertThrows(UnexpectedException.class, () -> model.propertyTransformer.transform(property));
    }

    @Test
    void multiplicityOtherThanOneGetsExtension() {
        // Bounds 0..* become minimum 0 and maximum Integer.MAX_VALUE, with LiteralUnlimitedNatural
        // read as no upper limit.
        Property many = model.property(null, "many", "String");
        many.getLowerValue().add(integer("0"));
        many.getUpperValue().add(new LiteralUnlimitedNatural());
        // Bounds 1..1 add no extension, so a plain one-valued property carries no multiplicity.
        Property one = model.property(null, "one", "String");
        one.getLowerValue().add(integer("1"));
        one.getUpperValue().add(integer("1"));

        ClassMetadataExtension extension = multiplicity(model.propertyTransformer.transform(many));
        assertEquals(0, extension.getMultiplicityMinimum());
        assertEquals(Integer.MAX_VALUE, extension.getMultiplicityMaximum());
        assertNull(multiplicity(model.propertyTransformer.transform(one)));
    }

    @Test
    void tagsSetWritablePropertiesOnly() {
        Property property = model.property(null, "code", "String");
        // The "label" tag names a writable property of the metadata, so its value replaces the
        // style's label. "colour" matches no property, and the test expects it to be skipped
        // without an error.
        for (String name : new String[] { "label", "colour" }) {
            Tag tag = new Tag();
            tag.setName(name);
            tag.setValue("tagged");
            ((au.com.sparxsystems.Attribute) model.store.reverse(property).getExtension()).getTags().add(tag);
        }

        assertEquals("tagged", model.propertyTransformer.transform(property).getLabel());
    }

    @Test
    void missingStyleDocumentationOrPropertiesLeaveValuesUnset() {
        Property property = model.property(null, "code", "String");
        // The extension is read back from the store and then changed in place, so each later
        // transform sees the change.
        au.com.sparxsystems.Attribute extension = (au.com.sparxsystems.Attribute) model.store.reverse(property).getExtension();
        extension.setStyle(null);
        extension.setDocumentation(null);

        // With no style and no documentation, the label and description stay null while the type
        // still comes from the properties.
        AttributeMetadata metadata = model.propertyTransformer.transform(property);
        assertEquals(Arrays.asList(null, null, "String"), Arrays.asList(metadata.getLabel(), metadata.getDescription(), metadata.getType()));

        // Without properties the type is left null as well.
        extension.setProperties(null);
        assertNull(model.propertyTransformer.transform(property).getType());
    }

    @Test
    void enumerationTypeGivesListItems() {
        Enumeration enumeration = new Enumeration();
        // The enumeration is stored under "E1" with no extension. Its literal is stored with owner
        // "E1", and its extension's style and documentation give the list item's label and
        // description.
        model.add("E1", null, enumeration, null);
        EnumerationLiteral literal = new EnumerationLiteral();
        literal.setName("OPEN");
        enumeration.getOwnedLiteral().add(literal);
        model.add("E1.OPEN", "E1", literal, TestModel.attribute(null, "Open", "Not yet closed."));
        Property property = model.property(null, "status", "Status");
        // The "type" reference to E1 makes the declared type "Status" give way to "Enumeration",
        // with one list item for each literal.
        model.store.reverse(property).addReference(new QName("type"), "E1");

        AttributeMetadata metadata = model.propertyTransformer.transform(property);

        assertEquals("Enumeration", metadata.getType());
        BusinessObjectMetadata item = ((EnumerationExtension) metadata.getExtensions().get(0)).getListItems().get(0);
        assertEquals(List.of("OPEN", "Open", "Not yet closed."), List.of(item.getName(), item.getLabel(), item.getDescription()));
    }

    @Test
    void classTypeGivesClassMetadataKeepingMultiplicity() {
        // A class-typed property gets a ClassMetadataExtension even without bounds, and it
        // defaults to 1..1, unlike the plain 1..1 case above. With bounds 0..3 it keeps those
        // bounds and still has only one extension.
        model.add("C1", null, TestModel.uml("Customer"), null);
        Property single = model.property(null, "customer", "Customer");
        model.store.reverse(single).addReference(new QName("type"), "C1");
        Property many = model.property(null, "customers", "Customer");
        model.store.reverse(many).addReference(new QName("type"), "C1");
        many.getLowerValue().add(integer("0"));
        many.getUpperValue().add(integer("3"));

        AttributeMetadata metadata = model.propertyTransformer.transform(single);
        ClassMetadataExtension extension = multiplicity(metadata);
        assertEquals("Customer", metadata.getType());
        assertEquals("Customer", extension.getClazz().getType());
        assertEquals(List.of(1, 1), List.of(extension.getMultiplicityMinimum(), extension.getMultiplicityMaximum()));

        metadata = model.propertyTransformer.transform(many);
        extension = multiplicity(metadata);
        assertEquals(1, metadata.getExtensions().size());
        assertEquals("Customer", extension.getClazz().getType());
        assertEquals(List.of(0, 3), List.of(extension.getMultiplicityMinimum(), extension.getMultiplicityMaximum()));
    }

}
