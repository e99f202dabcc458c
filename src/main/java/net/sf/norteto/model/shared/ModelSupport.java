package net.sf.norteto.model.shared;

import java.util.List;

import net.sf.norteto.model.metadata.Extension;

/**
 * Helpers for working with model objects.
 */
public class ModelSupport {

    /**
     * Returns the first extension of the given type, or null if there is none.
     */
    public <T> T findExtension(List<Extension> extensions, Class<T> type) {
        for (Extension extension : extensions) {
            if (type.isInstance(extension)) {
                return type.cast(extension);
            }
        }
        return null;
    }

}
