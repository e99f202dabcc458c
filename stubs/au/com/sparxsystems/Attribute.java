// Stand-in for Enterprise Architect's XMI extension binding (au.com.sparxsystems), which no registry
// serves: called members only.
package au.com.sparxsystems;

import java.util.ArrayList;
import java.util.List;

/**
 * The extension that describes a UML attribute or enumeration literal.
 */
public class Attribute {

    private AttributeProperties properties;

    public AttributeProperties getProperties() {
        return properties;
    }

    public void setProperties(AttributeProperties properties) {
        this.properties = properties;
    }

    private AttributeStyle style;

    public AttributeStyle getStyle() {
        return style;
    }

    public void setStyle(AttributeStyle style) {
        this.style = style;
    }

    private Documentation documentation;

    public Documentation getDocumentation() {
        return documentation;
    }

    public void setDocumentation(Documentation documentation) {
        this.documentation = documentation;
    }

    private final List<Tag> tags = new ArrayList<Tag>();

    public List<Tag> getTags() {
        return tags;
    }

}
