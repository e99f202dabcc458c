/*
 * Checks that AttributeMetadataLabelComparator orders attribute metadata by label in plain,
 * case-sensitive String order. With labels b, C and a, the expected result is C, a, b, because
 * uppercase C (67) sorts before lowercase a (97).
 */
package net.sf.norteto.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.impl.AttributeMetadataImpl;

import org.junit.jupiter.api.Test;

class AttributeMetadataLabelComparatorTest {

    @Test
    void sortsByLabel() {
        List<AttributeMetadata> attributes = new ArrayList<AttributeMetadata>();
        List<String> labels = new ArrayList<String>();
        for (String label : new String[] { "b", "C", "a" }) {
            AttributeMetadata attribute = new AttributeMetadataImpl();
            attribute.setLabel(label);
            attributes.add(attribute);
        }

        attributes.sort(new AttributeMetadataLabelComparator());

        attributes.forEach(attribute -> labels.add(attribute.getLabel()));
        assertEquals(List.of("C", "a", "b"), labels);
    }

}
