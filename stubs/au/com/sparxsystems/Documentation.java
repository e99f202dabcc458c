// Stand-in for Enterprise Architect's XMI extension binding (au.com.sparxsystems), which no registry
// serves: called members only.
package au.com.sparxsystems;

/**
 * The documentation of an attribute extension.
 */
public class Documentation {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
