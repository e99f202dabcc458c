// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

/**
 * A literal value, held as its text.
 */
public abstract class LiteralSpecification extends ValueSpecification {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
