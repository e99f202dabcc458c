// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

import java.util.ArrayList;
import java.util.List;

/**
 * A UML instance: the guids of its classifiers and its slots.
 */
public class InstanceSpecification extends NamedElement {

    private final List<String> classifier = new ArrayList<String>();

    private final List<Slot> slot = new ArrayList<Slot>();

    public List<String> getClassifier() {
        return classifier;
    }

    public List<Slot> getSlot() {
        return slot;
    }

}
