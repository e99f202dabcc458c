// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of an instance for one property, named by the property's guid.
 */
public class Slot {

    private String definingClassifier;

    private final List<ValueSpecification> value = new ArrayList<ValueSpecification>();

    public String getDefiningClassifier() {
        return definingClassifier;
    }

    public void setDefiningClassifier(String definingClassifier) {
        this.definingClassifier = definingClassifier;
    }

    public List<ValueSpecification> getValue() {
        return value;
    }

}
