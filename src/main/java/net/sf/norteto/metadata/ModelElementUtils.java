package net.sf.norteto.metadata;

import net.sf.jcc.model.parser.uml2.ElementStore;
import net.sf.jcc.model.parser.uml2.ModelElement;

import org.omg.uml.Package;

/**
 * Helpers for reading model elements.
 */
public class ModelElementUtils {

    /**
     * Returns the Java class name of a UML class: the names of its owning UML packages, outermost
     * first, then the class name, joined by ".". The walk stops at an owner that is absent from
     * the store or is not a package.
     */
    public static String determineClassname(ModelElement classElement, ElementStore store) {
        StringBuilder classname = new StringBuilder(((org.omg.uml.Class) classElement.getElement()).getName());
        ModelElement owner = store.get(classElement.getOwnerGuid());
        while (owner != null && owner.getElement() instanceof Package) {
            classname.insert(0, ((Package) owner.getElement()).getName() + ".");
            owner = store.get(owner.getOwnerGuid());
        }
        return classname.toString();
    }

}
