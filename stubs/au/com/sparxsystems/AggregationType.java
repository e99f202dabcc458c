// Stand-in for Enterprise Architect's XMI extension binding (au.com.sparxsystems), which no registry
// serves: called members only.
package au.com.sparxsystems;

/**
 * The aggregation of an association.
 */
public enum AggregationType {
    NONE, SHARED, COMPOSITE
}
