// Stand-in for Enterprise Architect's XMI extension binding (au.com.sparxsystems), which no registry
// serves: called members only.
package au.com.sparxsystems;

/**
 * The extension element that describes a UML element.
 */
public class Element {

    private ElementProperties properties;

    public ElementProperties getProperties() {
        return properties;
    }

    public void setProperties(ElementProperties properties) {
        this.properties = properties;
    }

}
