// Stand-in for the XMI parser's API (net.sf.jcc), which no registry serves: called members only.
package net.sf.jcc.model.parser;

/**
 * Called by the parser for each element that it hands to this handler.
 */
public interface ElementHandler {

    void handleElement(ParseContext parseContext);

}
