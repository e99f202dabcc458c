/*
 * Creates a Java object from a UML instance specification. The class named by its first classifier
 * is loaded by reflection and built with its no-argument constructor. Each slot's first value is
 * then written to the matching bean property through a Spring BeanWrapper and the conversion
 * service. Last, the element GUID goes into an "identifier" property when the class has a writable
 * one. Instances without classifiers yield null, and the store and conversion service must be set
 * before use.
 */
package net.sf.norteto.metadata;

import java.util.Collections;
import java.util.List;

import net.sf.norteto.core.JAXBUtils;
import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.data.transformer.Transformer;
import net.sf.jcc.model.parser.uml2.ModelElement;

import org.omg.uml.InstanceSpecification;
import org.omg.uml.OpaqueExpression;
import org.omg.uml.Property;
import org.omg.uml.Slot;
import org.omg.uml.ValueSpecification;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.NotWritablePropertyException;
import org.springframework.core.convert.ConversionService;

public class ObjectStateTransformer<T> extends MetadataTransformerBase implements Transformer<ModelElement, T> {

    private ConversionService conversionService;

    public ObjectStateTransformer() {
    }

    @Override
    public T transform(ModelElement input) {
        InstanceSpecification instanceSpecification = (InstanceSpecification) input.getElement();
        List<String> classifiers = instanceSpecification.getClassifier();

        // No classifier means no class to instantiate, so the caller gets null instead of an
        // object.
        if( classifiers == null || classifiers.isEmpty() )
        {
        	return null;
        }
        
        String classIdentifier = classifiers.get(0);

        T target = instantiateClassifier(classIdentifier);
        
        List<Slot> slots = instanceSpecification.getSlot();
        if( slots == null )
        {
        	// With no slots only the identifier is set.
        	slots = Collections.emptyList();
        }
        
        assignValuesToTarget( target, slots, input.getGuid() );

        return target;
    }

    private void assignValuesToTarget(T target, List<Slot> slots, String identifier) {
        BeanWrapper wrapper = new BeanWrapperImpl(target);
        wrapper.setConversionService(conversionService);
        
        for (Slot slot : slots) {
            List<ValueSpecification> valueSpecifications = slot.getValue();
            if (valueSpecifications.isEmpty()) {
                continue;
            }

            // Only the first value of each slot is used, and it must be an OpaqueExpression or the
            // cast fails; slots with no values or an empty body are skipped.
            OpaqueExpression opaqueExpression = (OpaqueExpression) valueSpecifications.get(0);
            List<String> body = opaqueExpression.getBody();
            if (body == null || body.isEmpty()) {
                continue;
            }
            String propertyValue = body.get(0);
            // The first character is dropped from values longer than one character: "a42" becomes
            // "42", while a one-character body is kept as is.
            if (propertyValue.length() > 1) {
                propertyValue = propertyValue.substring(1);
            }

            String definingClassifierIdentifier = slot.getDefiningClassifier();
            ModelElement definingClassifierElement = store.get(definingClassifierIdentifier);
            // The slot's defining feature is looked up in the store, and its UML property name is
            // converted with JAXBUtils into a variable-style identifier used as the bean property
            // name.
            String propertyName = ((Property) definingClassifierElement.getElement()).getName();
            propertyName = JAXBUtils.nameToIdentifier(propertyName, JAXBUtils.IdentifierType.VARIABLE);
            
            // Unknown or non-writable property names throw from the wrapper; only the identity
            // assignment below tolerates that.
            wrapper.setPropertyValue(propertyName, propertyValue);
        }
        
        // Set after the slots, so it overrides any slot that also targets "identifier".
        setIdentity(identifier, "identifier", wrapper);
    }

    /**
     * Returns false instead of throwing when the target class has no writable identity property.
     */
    private boolean setIdentity(String identifier, String identityProperty, BeanWrapper wrapper) {
        try
        {
            wrapper.setPropertyValue(identityProperty, identifier);
            return true;
        }
        catch( NotWritablePropertyException e )
        {
            return false;
        }
    }

    /**
     * Loads the class named by ModelElementUtils for the classifier element; a missing class, an
     * abstract class, one without a no-argument constructor, or an inaccessible one ends in
     * UnexpectedException.
     */
    private T instantiateClassifier(String classIdentifier) {
        ModelElement classModelElement = store.get(classIdentifier);

        String classname = ModelElementUtils.determineClassname(classModelElement, store);

        try {
            @SuppressWarnings("unchecked")
            Class<T> tclass = (Class<T>) Class.forName(classname);
            return tclass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new UnexpectedException("Could not find class:" + classname, e);
        } catch (InstantiationException e) {
            throw new UnexpectedException("Could not instantiate class:" + classname, e);
        } catch (IllegalAccessException e) {
            throw new UnexpectedException("Illegal access to class:" + classname, e);
        }

    }

    public void setConversionService(ConversionService conversionService) {
        this.conversionService = conversionService;
    }

}
