/*
 * Checks that MetadataTransformer maps a UML class to ClassMetadata. The UML name becomes the
 * type, the alias becomes the label and the documentation becomes the description. The properties
 * become attributes in the order they were added, total before customer.
 */
package net.sf.norteto.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;

import org.junit.jupiter.api.Test;

class MetadataTransformerTest {

    @Test
    void transformsClassWithAttributesInDeclaredOrder() {
        TestModel model = new TestModel();
        org.omg.uml.Class order = TestModel.uml("Order");
        model.add("C1", null, order, TestModel.element("Customer order", "What was bought."));
        model.property(order, "total", "int");
        model.property(order, "customer", "String");

        ClassMetadata metadata = model.classTransformer.transform(model.store.get("C1"));

        assertEquals("Order", metadata.getType());
        assertEquals("Customer order", metadata.getLabel());
        assertEquals("What was bought.", metadata.getDescription());
        assertEquals(List.of("total", "customer"), metadata.getAttributes().stream().map(AttributeMetadata::getName).toList());
    }

}
