// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

import java.util.ArrayList;
import java.util.List;

/**
 * A value given as lines of text.
 */
public class OpaqueExpression extends ValueSpecification {

    private final List<String> body = new ArrayList<String>();

    public List<String> getBody() {
        return body;
    }

}
