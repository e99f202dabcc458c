// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

import java.util.ArrayList;
import java.util.List;

/**
 * A UML class with its owned attributes in declared order.
 */
public class Class extends NamedElement {

    private final List<Property> ownedAttribute = new ArrayList<Property>();

    public List<Property> getOwnedAttribute() {
        return ownedAttribute;
    }

}
