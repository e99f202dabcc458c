package net.sf.norteto.model.metadata;

import java.util.List;

/**
 * Holds the list items of an enumeration-typed attribute.
 */
public interface EnumerationExtension extends Extension {

    List<BusinessObjectMetadata> getListItems();

}
