/*
 * Mutable bean whose list of enumeration items is created empty and returned live, so callers fill
 * it through getListItems.
 */
package net.sf.norteto.model.metadata.impl;

import java.util.ArrayList;
import java.util.List;

import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.EnumerationExtension;

/**
 * Plain bean for the enumeration extension.
 */
public class EnumerationExtensionImpl implements EnumerationExtension {

    private List<BusinessObjectMetadata> listItems = new ArrayList<BusinessObjectMetadata>();

    public List<BusinessObjectMetadata> getListItems() {
        return listItems;
    }

}
