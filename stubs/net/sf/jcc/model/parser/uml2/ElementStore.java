// Stand-in for the XMI parser's API (net.sf.jcc), which no registry serves: called members only.
package net.sf.jcc.model.parser.uml2;

import java.util.HashMap;
import java.util.Map;

/**
 * The parsed model elements, found by guid or by the UML object that they hold.
 */
public class ElementStore {

    private final Map<String, ModelElement> byGuid = new HashMap<String, ModelElement>();

    private final Map<Object, ModelElement> byElement = new HashMap<Object, ModelElement>();

    public void add(ModelElement modelElement) {
        byGuid.put(modelElement.getGuid(), modelElement);
        byElement.put(modelElement.getElement(), modelElement);
    }

    /**
     * Returns the element with that guid, or null.
     */
    public ModelElement get(String guid) {
        return byGuid.get(guid);
    }

    /**
     * Returns the element that holds that UML object, or null.
     */
    public ModelElement reverse(Object umlElement) {
        return byElement.get(umlElement);
    }

}
