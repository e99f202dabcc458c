package net.sf.norteto.model.metadata;

/**
 * Profile of an association that gives its position among the others.
 */
public interface OrderedAssociation {

    int getIndex();

}
