// Stand-in for Enterprise Architect's XMI extension binding (au.com.sparxsystems), which no registry
// serves: called members only.
package au.com.sparxsystems;

import javax.xml.namespace.QName;

/**
 * An association of an extension element: the association's idref, its aggregation and the
 * guid of its target.
 */
public class Association {

    private QName idref;

    public QName getIdref() {
        return idref;
    }

    public void setIdref(QName idref) {
        this.idref = idref;
    }

    private AggregationType aggregrationType;

    public AggregationType getAggregrationType() {
        return aggregrationType;
    }

    public void setAggregrationType(AggregationType aggregrationType) {
        this.aggregrationType = aggregrationType;
    }

    private String targetClassId;

    public String getTargetClassId() {
        return targetClassId;
    }

    public void setTargetClassId(String targetClassId) {
        this.targetClassId = targetClassId;
    }

}
