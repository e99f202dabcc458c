package net.sf.norteto.core;

import org.glassfish.jaxb.core.api.impl.NameConverter;

/**
 * Turns model names into Java identifiers by JAXB's own naming rules.
 */
public class JAXBUtils {

    public enum IdentifierType {
        VARIABLE
    }

    public static String nameToIdentifier(String name, IdentifierType type) {
        return NameConverter.standard.toVariableName(name);
    }

}
