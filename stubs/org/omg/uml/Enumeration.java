// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

import java.util.ArrayList;
import java.util.List;

/**
 * A UML enumeration with its literals.
 */
public class Enumeration extends NamedElement {

    private final List<EnumerationLiteral> ownedLiteral = new ArrayList<EnumerationLiteral>();

    public List<EnumerationLiteral> getOwnedLiteral() {
        return ownedLiteral;
    }

}
