// Stand-in for the UML 2 XMI binding (org.omg.uml), which no registry serves: called members only.
package org.omg.uml;

/**
 * The unlimited upper bound "*".
 */
public class LiteralUnlimitedNatural extends ValueSpecification {

}
