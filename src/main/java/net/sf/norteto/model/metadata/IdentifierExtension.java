package net.sf.norteto.model.metadata;

/**
 * Holds the identifier of the model element that the metadata came from.
 */
public interface IdentifierExtension extends Extension {

    String getIdentifier();

    void setIdentifier(String identifier);

}
