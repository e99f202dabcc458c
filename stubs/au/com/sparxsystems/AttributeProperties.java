// Stand-in for Enterprise Architect's XMI extension binding (au.com.sparxsystems), which no registry
// serves: called members only.
package au.com.sparxsystems;

/**
 * The properties of an attribute extension.
 */
public class AttributeProperties {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
