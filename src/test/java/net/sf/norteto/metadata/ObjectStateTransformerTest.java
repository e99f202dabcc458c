/*
 * Tests ObjectStateTransformer, which the assertions show creating an object of the Java class
 * named by the instance's classifier and filling it from the instance's slots. classifier nests C1
 * in packages net.sf.norteto and metadata, giving net.sf.norteto.metadata.Customer for the
 * Customer class below. slot registers a property and adds a slot whose single opaque expression
 * body holds the value.
 */
package net.sf.norteto.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.sf.jcc.model.parser.uml2.ModelElement;
import net.sf.norteto.core.UnexpectedException;

import org.junit.jupiter.api.Test;
import org.omg.uml.InstanceSpecification;
import org.omg.uml.OpaqueExpression;
import org.omg.uml.Package;
import org.omg.uml.Slot;

class ObjectStateTransformerTest {

    private final TestModel model = new TestModel();

    private final InstanceSpecification instance = new InstanceSpecification();

    /**
     * Field initializers run in order, so the model exists before I1 is added to it.
     */
    private final ModelElement instanceElement = model.add("I1", null, instance, null);

    private void slot(String propertyName, String body) {
        // The property has no owning class and no type, and the slot refers to it by name through
        // its defining classifier.
        model.property(null, propertyName, null);
        OpaqueExpression value = new OpaqueExpression();
        value.getBody().add(body);
        Slot slot = new Slot();
        slot.setDefiningClassifier(propertyName);
        slot.getValue().add(value);
        instance.getSlot().add(slot);
    }

    private void classifier(String className) {
        Package outer = new Package();
        outer.setName("net.sf.norteto");
        model.add("P1", null, outer, null);
        Package inner = new Package();
        inner.setName("metadata");
        model.add("P2", "P1", inner, null);
        model.add("C1", "P2", TestModel.uml(className), null);
        instance.getClassifier().add("C1");
    }

    @Test
    void fillsObjectFromSlotsAndSetsIdentifier() {
        classifier("Customer");
        // Even with no slots, the identifier is expected to be set to the instance's guid I1.
        assertEquals("I1", ((Customer) model.objectStateTransformer.transform(instanceElement)).identifier);
        slot("first-name", "=Ann");
        slot("age", "=42");

        // The test expects first-name to reach setFirstName, and the bodies =Ann and =42 to become
        // Ann and the int 42.
        Customer customer = (Customer) model.objectStateTransformer.transform(instanceElement);

        assertEquals("Ann", customer.firstName);
        assertEquals(42, customer.age);
        assertEquals("I1", customer.identifier);
    }

    @Test
    void noClassifierGivesNullAndUnknownClassRaises() {
        assertNull(model.objectStateTransformer.transform(instanceElement));

        // No classifier at all gives null, but a classifier whose Java class is not found is
        // expected to raise UnexpectedException.
        classifier("Missing");
        assertThrows(UnexpectedException.class, () -> model.objectStateTransformer.transform(instanceElement));
    }

}

/**
 * The class that the test model's instances are of.
 */
class Customer {

    String firstName;

    int age;

    String identifier;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

}
