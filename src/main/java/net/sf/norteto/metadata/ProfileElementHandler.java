/*
 * Handles a parsed XML start element for a profile stereotype. Its qualified name is looked up in
 * the class map, the mapped class is instantiated, and every attribute except the base reference
 * is copied onto it as a bean property through a Spring BeanWrapper and the conversion service.
 * The base attribute holds the GUID of the model element the stereotype applies to. That element
 * is fetched from the parse context's store, and the new object is attached to it as a profile.
 * Elements whose name is not mapped are ignored.
 */
package net.sf.norteto.metadata;

import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

import net.sf.norteto.core.UnexpectedException;
import net.sf.jcc.model.parser.ElementHandler;
import net.sf.jcc.model.parser.ParseContext;
import net.sf.jcc.model.parser.XMLParsedElement;
import net.sf.jcc.model.parser.uml2.ElementStore;
import net.sf.jcc.model.parser.uml2.ModelElement;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.core.convert.ConversionService;

public class ProfileElementHandler implements ElementHandler {
    public static final String EXT = "_EXT";

    private String name = getClass().getSimpleName();

    /**
     * Keys are QName.toString() forms, "{namespace}localPart", matched against the element's name.
     */
    private Map<String, Class> classMap;

    private ConversionService conversionService;

    public ProfileElementHandler() {
    }

    @Override
    public void handleElement(ParseContext parseContext) {
        XMLParsedElement pElement = (XMLParsedElement) parseContext.getParsedElement();
        StartElement element = pElement.getElement();
        QName name = element.getName();

        Class clazz = classMap.get(name.toString());
        if (clazz == null) {
            return;
        }

        Object extension;
        try {
            extension = clazz.newInstance();
        } catch (IllegalAccessException e) {
            throw new UnexpectedException("Instantiating Extension", e);
        } catch (InstantiationException e) {
            throw new UnexpectedException("Instantiating Extension", e);
        }

        String guid = null;
        @SuppressWarnings("unchecked")
        Iterator<Attribute> itr = element.getAttributes();

        BeanWrapper wrapper = new BeanWrapperImpl(extension);
        wrapper.setConversionService( conversionService );

        while (itr.hasNext()) {
            Attribute attr = itr.next();
            String attrName = attr.getName().getLocalPart();
            String attrValue = attr.getValue();

            // Any of these four attributes names the target element; if several appear, the last
            // one read wins.
            if (attrName.equals("base_Attribute") || attrName.equals("base_Class") || attrName.equals("base_Aggregation")
                    || attrName.equals("base_Object") ) {
                guid = attrValue;
            } else {
                // Every other attribute must match a writable property of the extension class, or
                // the wrapper throws.
                wrapper.setPropertyValue(attrName, attrValue);
            }
        }

        if (guid == null) {
            throw new UnexpectedException("No attribute found with the target guid");
        }

        ElementStore store = (ElementStore) parseContext.getInternalStore();
        // The referenced element must already be in the store when this handler runs.
        ModelElement modelElement = store.get(guid);

        // The profile is keyed by the element's QName, so readers such as ProfileTransformer must
        // be configured with that same QName.
        modelElement.addProfile(name, extension);
    }

    public String getName() {
        return name;
    }

    public void setClassMap(Map<String, Class> classMap) {
        this.classMap = classMap;
    }

    public void setConversionService(ConversionService conversionService) {
        this.conversionService = conversionService;
    }

}
