package net.sf.norteto.model.metadata;

import java.util.List;

/**
 * Holds the instances associated with an instance.
 */
public interface InstanceExtension extends Extension {

    List<AttributeMetadata> getInstances();

}
