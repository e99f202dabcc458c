package net.sf.norteto.model.shared;

import net.sf.norteto.core.UnexpectedException;

/**
 * Creates the implementation of a model interface: the class of the same name with "Impl"
 * appended, in the "impl" package below the interface's.
 */
public class ModelObjectFactory {

    public <T> T createModelObject(Class<T> type) {
        String classname = type.getPackageName() + ".impl." + type.getSimpleName() + "Impl";
        try {
            return type.cast(Class.forName(classname).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new UnexpectedException("Could not create model object:" + classname, e);
        }
    }

}
