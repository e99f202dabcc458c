/*
 * Orders attribute metadata by label using natural String ordering, so every compared label must
 * be non-null.
 */
package net.sf.norteto.metadata;

import java.util.Comparator;

import net.sf.norteto.model.metadata.AttributeMetadata;

public class AttributeMetadataLabelComparator implements Comparator<AttributeMetadata> {

    @Override
    public int compare(AttributeMetadata o1, AttributeMetadata o2) {
        return o1.getLabel().compareTo(o2.getLabel());
    }

}
