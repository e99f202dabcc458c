// Stand-in for the XMI parser's API (net.sf.jcc), which no registry serves: called members only.
package net.sf.jcc.model.parser;

/**
 * What the parser hands to an element handler: the element being parsed and the store of the
 * elements parsed so far.
 */
public class ParseContext {

    private final Object parsedElement;

    private final Object internalStore;

    public ParseContext(Object parsedElement, Object internalStore) {
        this.parsedElement = parsedElement;
        this.internalStore = internalStore;
    }

    public Object getParsedElement() {
        return parsedElement;
    }

    public Object getInternalStore() {
        return internalStore;
    }

}
