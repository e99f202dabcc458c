/*
 * Tests InstanceTransformer on instances built in a TestModel. One test checks the class and
 * identifier extensions of a single instance; the other checks which associated instances are kept
 * and in what order. instance builds an InstanceSpecification of class C1 named after its guid.
 * associate gives the source an association and adds a store element carrying an
 * OrderedAssociationImpl profile under TestModel.ORDERED.
 */
package net.sf.norteto.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import au.com.sparxsystems.AggregationType;
import au.com.sparxsystems.Association;
import net.sf.jcc.model.parser.uml2.ModelElement;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.IdentifierExtension;
import net.sf.norteto.model.metadata.InstanceExtension;
import net.sf.norteto.model.metadata.impl.OrderedAssociationImpl;

import org.junit.jupiter.api.Test;
import org.omg.uml.InstanceSpecification;
import org.omg.uml.Package;

class InstanceTransformerTest {

    private final TestModel model = new TestModel();

    private ModelElement instance(String guid, String alias) {
        InstanceSpecification instance = new InstanceSpecification();
        instance.setName(guid);
        instance.getClassifier().add("C1");
        // The alias becomes the label. With a null alias, the tests expect the instance name,
        // which is its guid, as the label.
        return model.add(guid, null, instance, TestModel.element(alias, null));
    }

    private void associate(ModelElement source, String guid, String target, int index, AggregationType type) {
        Association association = new Association();
        association.setIdref(new javax.xml.namespace.QName(guid));
        association.setTargetClassId(target);
        association.setAggregrationType(type);
        source.getAssociations().add(association);
        OrderedAssociationImpl ordered = new OrderedAssociationImpl();
        ordered.setIndex(index);
        // The store element takes the association's guid, so each association's index sits on the
        // element its idref names.
        model.add(guid, null, new Object(), null).addProfile(TestModel.ORDERED, ordered);
    }

    private static String identifier(AttributeMetadata metadata) {
        List<?> extensions = metadata.getExtensions();
        // Takes the last extension, because the tests expect the identifier extension to come
        // after the class and instance extensions.
        return ((IdentifierExtension) extensions.get(extensions.size() - 1)).getIdentifier();
    }

    @Test
    void transformsInstanceWithClassAndIdentifier() {
        Package shop = new Package();
        shop.setName("shop");
        model.add("P1", null, shop, null);
        model.add("C1", "P1", TestModel.uml("Order"), null);

        AttributeMetadata metadata = model.instanceTransformer.transform(instance("I1", "First order"));

        assertEquals("I1", metadata.getName());
        assertEquals("First order", metadata.getLabel());
        ClassMetadataExtension extension = (ClassMetadataExtension) metadata.getExtensions().get(0);
        assertEquals("Order", extension.getClazz().getType());
        assertEquals("shop.Order", extension.getClassname());
        assertEquals(2, metadata.getExtensions().size());
        assertEquals("I1", identifier(metadata));
    }

    @Test
    void associationsOrderedByIndexWithSharedLeftOut() {
        model.add("C1", null, TestModel.uml("Order"), null);
        ModelElement source = instance("I1", null);
        instance("T1", "Second");
        instance("T2", null);
        instance("T3", "Shared");
        associate(source, "AS1", "T1", 2, AggregationType.NONE);
        associate(source, "AS2", "T3", 0, AggregationType.SHARED);
        associate(source, "AS3", "T2", 1, AggregationType.COMPOSITE);

        // AS2 is SHARED and is expected to be left out. AS3 (index 1, T2) and AS1 (index 2, T1)
        // remain, ordered by index rather than by the order they were added. T2's null alias gives
        // the label T2, and T1's alias gives Second.
        AttributeMetadata metadata = model.instanceTransformer.transform(source);

        assertEquals("I1", metadata.getLabel());
        // Index 1 holds the instance extension, after the class extension at index 0.
        InstanceExtension extension = (InstanceExtension) metadata.getExtensions().get(1);
        assertEquals(List.of("T2", "Second"), extension.getInstances().stream().map(AttributeMetadata::getLabel).toList());
        assertEquals(List.of("T2", "T1"), extension.getInstances().stream().map(InstanceTransformerTest::identifier).toList());
        assertEquals("I1", identifier(metadata));
    }

}
