// Stand-in for the XMI parser's API (net.sf.jcc), which no registry serves: called members only.
package net.sf.jcc.model.parser;

import javax.xml.stream.events.StartElement;

/**
 * A parsed element, as read with StAX.
 */
public class XMLParsedElement {

    private final StartElement element;

    public XMLParsedElement(StartElement element) {
        this.element = element;
    }

    public StartElement getElement() {
        return element;
    }

}
