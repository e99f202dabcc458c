package net.sf.norteto.model.metadata;

/**
 * Extra information attached to a piece of metadata.
 */
public interface Extension {

}
