/*
 * Builds AttributeMetadata for a UML Property by combining three sources: the ModelElement that
 * the store maps back from the property, the Property's own multiplicity and default, and the
 * optional Attribute extension carried by that model element. Profile values become extensions, a
 * multiplicity other than 1..1 adds a ClassMetadataExtension, and the Attribute's style,
 * documentation and tags fill label, description and writable bean properties. Type resolution
 * follows the element's "type" reference through the store, expanding enumerations into list items
 * and passing class types to the injected class transformer.
 */
package net.sf.norteto.metadata;

import au.com.sparxsystems.Attribute;
import au.com.sparxsystems.AttributeProperties;
import au.com.sparxsystems.AttributeStyle;
import au.com.sparxsystems.Documentation;
import au.com.sparxsystems.Tag;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import net.sf.norteto.core.UnexpectedException;
import net.sf.norteto.data.transformer.Transformer;
import net.sf.norteto.model.metadata.AttributeMetadata;
import net.sf.norteto.model.metadata.BusinessObjectMetadata;
import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;
import net.sf.norteto.model.metadata.EnumerationExtension;
import net.sf.norteto.model.metadata.Extension;
import net.sf.norteto.model.shared.ModelObjectFactory;
import net.sf.norteto.model.shared.ModelSupport;
import net.sf.jcc.model.parser.uml2.ModelElement;

import org.omg.uml.Enumeration;
import org.omg.uml.EnumerationLiteral;
import org.omg.uml.LiteralBoolean;
import org.omg.uml.LiteralInteger;
import org.omg.uml.LiteralString;
import org.omg.uml.LiteralUnlimitedNatural;
import org.omg.uml.Property;
import org.omg.uml.ValueSpecification;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeansException;

public class UmlPropertyTransformer extends MetadataTransformerBase implements Transformer<Property, AttributeMetadata>{
    
    private Transformer<ModelElement, ClassMetadata> classTransformer;
   
	private ModelSupport modelSupport;

	private ModelObjectFactory modelObjectFactory;
    
    public UmlPropertyTransformer(){
    }
    
    @Override
	public AttributeMetadata transform(Property property){
		  
		AttributeMetadata attributeMetadata = modelObjectFactory.createModelObject(AttributeMetadata.class);
		
		ModelElement propertyModelElement = store.reverse(property);
		map(propertyModelElement, attributeMetadata);
		
		map(property, attributeMetadata);
		
		Attribute extension = (Attribute)propertyModelElement.getExtension();
	
		if(extension != null){
			map(extension, attributeMetadata);
			extractType(propertyModelElement, extension, attributeMetadata);
		}
		
		return attributeMetadata;
		
	}
    
    /**
     * Appends each profile value of the model element to the metadata's extension list, in the
     * map's iteration order; each value is cast to Extension, so any other kind of value raises
     * ClassCastException.
     */
    protected void map(ModelElement modelElement, AttributeMetadata attributeMetadata) {
		List<Extension> attributeExtensions = attributeMetadata.getExtensions();
		
		Collection<?> modelExtensions = modelElement.getProfiles().values();
	
		for(Object extension : modelExtensions){
			attributeExtensions.add((Extension)extension);
		}
		
	}

	protected void map(Property property, AttributeMetadata attributeMetadata){
    	attributeMetadata.setName(property.getName());
    	
    	String minRepeat = null;
    	// The lower bound is read as a LiteralInteger whose value is held as a string.
    	if(!property.getLowerValue().isEmpty()){
    		minRepeat = ((LiteralInteger)property.getLowerValue().get(0)).getValue();
    	}
    	
    	String maxRepeat = null;
    	if(!property.getUpperValue().isEmpty()){
    		ValueSpecification valueSpecification = property.getUpperValue().get(0);
    		if(valueSpecification instanceof LiteralInteger){
    			maxRepeat = ((LiteralInteger)valueSpecification).getValue();
    		} else if (valueSpecification instanceof LiteralUnlimitedNatural){
    			maxRepeat="*";
	    	} else {
	    		throw new UnexpectedException("Unknown value specification:"+valueSpecification.getClass().getName());
	    	}
    	}
    	
    	// A missing bound counts as 1. Example: lower "0" with an unlimited upper gives min 0 and
    	// max Integer.MAX_VALUE; lower "1" with no upper gives 1..1. A non-numeric bound string
    	// makes parseInt throw NumberFormatException.
    	if(minRepeat != null ||	maxRepeat != null){
    		int min = minRepeat!=null ? Integer.parseInt(minRepeat) : 1;
    		
    		int max = maxRepeat!=null ? "*".equals(maxRepeat)?Integer.MAX_VALUE:Integer.parseInt(maxRepeat) : 1;    		
    		
    		// Exactly-one is the default and records no extension.
    		if(min != 1 || max != 1){
    			ClassMetadataExtension classMetadataExtension = modelObjectFactory.createModelObject(ClassMetadataExtension.class);
    			classMetadataExtension.setMultiplicityMinimum(min);
    			classMetadataExtension.setMultiplicityMaximum(max);
    			
    			attributeMetadata.getExtensions().add(classMetadataExtension);
    		}
    	}
		    	
    	String defaultValue = extractDefault(property);
    	attributeMetadata.setDefaultValue(defaultValue);
    }
    
    /**
     * Label and description are only copied when the extension has properties, even though their
     * values come from style and documentation.
     */
    protected void map(Attribute extension, BusinessObjectMetadata metadata){ 	
    	AttributeProperties properties = extension.getProperties();
    	
    	if(properties != null){
    		if(extension.getStyle() != null){
    			metadata.setLabel(extension.getStyle().getValue());
    		}
    		if(extension.getDocumentation() != null){
    			metadata.setDescription(extension.getDocumentation().getValue());
    		}
    	}      	
    	
    	// Tags act as property assignments on the metadata: Spring's BeanWrapper converts the
    	// string value to the property's type. Tags with a null value, or whose name matches no
    	// writable property, are skipped; a failed conversion is rethrown as UnexpectedException.
    	List<Tag> tags = extension.getTags();
    	if(!tags.isEmpty()){
    		BeanWrapper beanWrapper = new BeanWrapperImpl(metadata);
    		
    		for(Tag tag : tags){
    			String tagName = tag.getName();
    			String tagValue = tag.getValue();
    			
    			if(tagValue != null){
	    			if(beanWrapper.isWritableProperty(tagName)){
	    				try {
							beanWrapper.setPropertyValue(tagName, tagValue);
						} catch (BeansException e) {
							throw new UnexpectedException("Setting property from tag", e);
						}
	    			}
    			}
    		}
    	}
    }


    /**
     * Returns the single default as a string, or null when there is none. Only boolean, integer
     * and string literals are accepted; any other literal kind, or more than one default, throws
     * UnexpectedException.
     */
    protected String extractDefault(Property property) {
		List<ValueSpecification> defaults = property.getDefaultValue();
		if(defaults.isEmpty()){
			return null;
		} else if (defaults.size()==1){
			ValueSpecification adefault = defaults.get(0);
			if(adefault instanceof LiteralBoolean){
				return ((LiteralBoolean)adefault).getValue();
			} else if (adefault instanceof LiteralInteger){
				return ((LiteralInteger)adefault).getValue();
			} else if (adefault instanceof LiteralString){
				return ((LiteralString)adefault).getValue();
			} else {
				throw new UnexpectedException("Cant handle default:"+(adefault).getClass().getName());
			}
		} else {
			throw new UnexpectedException("Cant handle more than 1 default:"+property.getName());
		}
	}

	protected void extractType(ModelElement modelElement, Attribute extension, AttributeMetadata metadata){
		
		// The GUID of the referenced type is resolved through the store; if no element is found,
		// only the properties-based type below applies.
		String guid = modelElement.getReference(new QName("type"));
		
		ModelElement typeModelElement = store.get(guid);
	
		if(typeModelElement != null){
			Object typeElement = typeModelElement.getElement();
			if(typeElement instanceof Enumeration){
				metadata.setType("Enumeration");
				mapEnumeration((Enumeration)typeElement, metadata);
				// Returning here keeps the type as "Enumeration" instead of letting the properties
				// type below overwrite it.
				return;
			} else if (typeElement instanceof org.omg.uml.Class) {
				/* Get the class */ 
				ClassMetadata classMetadata = classTransformer.transform(typeModelElement);

				List<Extension> extensions = metadata.getExtensions();
				
				// Reuses the multiplicity extension created from the Property's bounds when
				// present; otherwise a 1..1 one is added so the class metadata has somewhere to be
				// attached.
				ClassMetadataExtension classMetadataExtension = modelSupport.findExtension(extensions, ClassMetadataExtension.class);
				if(classMetadataExtension == null){
					classMetadataExtension = modelObjectFactory.createModelObject(ClassMetadataExtension.class);
					classMetadataExtension.setMultiplicityMinimum(1);
					classMetadataExtension.setMultiplicityMaximum(1);
					extensions.add(classMetadataExtension);
				}
				
				classMetadataExtension.setClazz(classMetadata);
			}
		}
		// A class-typed attribute also gets its type here, after its class metadata has been
		// attached. Without properties the type stays unset.
		if(extension.getProperties() != null){
			metadata.setType(extension.getProperties().getType());
		}
	}
	
	/**
	 * Adds one EnumerationExtension holding a list item per owned literal, in literal order. Each
	 * item takes the literal's name, plus description and label from its Attribute's documentation
	 * and style; a literal whose model element has no extension aborts the whole mapping with
	 * RuntimeException.
	 */
	protected void mapEnumeration(Enumeration enumerationModel, AttributeMetadata metadata){
				
		EnumerationExtension enumerationExtension = modelObjectFactory.createModelObject(EnumerationExtension.class);
		List<BusinessObjectMetadata> listItems = enumerationExtension.getListItems();
		
		List<EnumerationLiteral> ownedLiteral = enumerationModel.getOwnedLiteral();
		for(EnumerationLiteral literal : ownedLiteral){
			BusinessObjectMetadata listItem = modelObjectFactory.createModelObject(BusinessObjectMetadata.class);
			listItem.setName(literal.getName());
			ModelElement modelElement = store.reverse(literal);
			Attribute attribute = (Attribute)modelElement.getExtension();
			if(attribute == null){
				throw new RuntimeException("No extension found for: "+modelElement.getGuid());
			}
			Documentation documentation = attribute.getDocumentation();
			if(documentation != null){
				listItem.setDescription(documentation.getValue());
			}
			
			AttributeStyle style = attribute.getStyle();
			if(style != null){
				listItem.setLabel(style.getValue());
			}
			
			listItems.add(listItem);
		}
		metadata.getExtensions().add(enumerationExtension);
	}
	
	/**
	 * Collaborators are injected only through these setters; the no-argument constructor leaves
	 * all three null, so they must be set before transform is called.
	 */
	public void setClassTransformer(Transformer<ModelElement, ClassMetadata> classTransformer) {
        this.classTransformer = classTransformer;
    }
    
    public void setModelSupport(ModelSupport modelSupport) {
        this.modelSupport = modelSupport;
    }
    
    public void setModelObjectFactory(ModelObjectFactory modelObjectFactory) {
        this.modelObjectFactory = modelObjectFactory;
    }

}
