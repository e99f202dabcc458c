/*
 * Tests ProfileElementHandler, which turns a stereotype element parsed from XML into a profile
 * object attached to a store element. handle builds a handler that maps TestModel.ORDERED's string
 * form to OrderedAssociationImpl, parses one XML element and passes it with the store. A mapped
 * element whose base_Aggregation names AS1 yields a profile that ProfileTransformer reads back. An
 * element without a base attribute raises an exception, and unmapped elements leave AS1 without
 * profiles.
 */
package net.sf.norteto.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

import net.sf.jcc.model.parser.ParseContext;
import net.sf.jcc.model.parser.XMLParsedElement;
import net.sf.jcc.model.parser.uml2.ModelElement;
import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.model.metadata.OrderedAssociation;
import net.sf.norteto.model.metadata.impl.OrderedAssociationImpl;

import org.junit.jupiter.api.Test;
import org.springframework.core.convert.support.DefaultConversionService;

class ProfileElementHandlerTest {

    private final TestModel model = new TestModel();

    /**
     * AS1 is in the store before any element is handled, and it starts with no profiles.
     */
    private final ModelElement association = model.add("AS1", null, new Object(), null);

    private void handle(String xml) throws Exception {
        ProfileElementHandler handler = new ProfileElementHandler();
        handler.setClassMap(Map.<String, Class>of(TestModel.ORDERED.toString(), OrderedAssociationImpl.class));
        handler.setConversionService(new DefaultConversionService());
        XMLParsedElement element = new XMLParsedElement(
                XMLInputFactory.newInstance().createXMLEventReader(new StringReader(xml)).nextTag().asStartElement());
        handler.handleElement(new ParseContext(element, model.store));
    }

    @Test
    void stereotypeApplicationBecomesProfileThatProfileTransformerReads() throws Exception {
        handle("<p:ordered xmlns:p='urn:profile' base_Aggregation='AS1' index='7'/>");

        ProfileTransformer<OrderedAssociation> transformer = new ProfileTransformer<OrderedAssociation>();
        transformer.setName(TestModel.ORDERED);
        // The attribute string 7 arrives as the int index 7.
        assertEquals(7, transformer.transform(association).getIndex());
    }

    @Test
    void elementWithoutBaseRaisesAndUnmappedElementChangesNothing() throws Exception {
        assertThrows(UnexpectedException.class, () -> handle("<p:ordered xmlns:p='urn:profile' index='7'/>"));

        // Neither the local name other nor the namespace urn:other matches a class-map key, so
        // these two calls leave AS1 unchanged.
        handle("<p:other xmlns:p='urn:profile' base_Class='AS1' index='7'/>");
        handle("<q:ordered xmlns:q='urn:other' base_Class='AS1' index='7'/>");
        assertTrue(association.getProfiles().isEmpty());
    }

}
