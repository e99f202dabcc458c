// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

import java.util.ArrayList;
import java.util.List;

/**
 * A UML property with its multiplicity bounds and default values.
 */
public class Property extends NamedElement {

    private final List<ValueSpecification> lowerValue = new ArrayList<ValueSpecification>();

    private final List<ValueSpecification> upperValue = new ArrayList<ValueSpecification>();

    private final List<ValueSpecification> defaultValue = new ArrayList<ValueSpecification>();

    public List<ValueSpecification> getLowerValue() {
        return lowerValue;
    }

    public List<ValueSpecification> getUpperValue() {
        return upperValue;
    }

    public List<ValueSpecification> getDefaultValue() {
        return defaultValue;
    }

}
