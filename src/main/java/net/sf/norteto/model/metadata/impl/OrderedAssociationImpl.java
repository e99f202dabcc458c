package net.sf.norteto.model.metadata.impl;

import net.sf.norteto.model.metadata.OrderedAssociation;

/**
 * Plain bean for the ordered association profile.
 */
public class OrderedAssociationImpl implements OrderedAssociation {

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
