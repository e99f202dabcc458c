/*
 * Returns the profile object attached to a model element under the configured QName, cast to the
 * caller's type, or null when the element has no such profile.
 */
package net.sf.norteto.metadata;

import java.util.Map;

import javax.xml.namespace.QName;

import net.sf.norteto.data.transformer.Transformer;
import net.sf.jcc.model.parser.uml2.ModelElement;

public class ProfileTransformer<T> extends MetadataTransformerBase implements Transformer<ModelElement, T> {

    private QName name;

    @Override
    public T transform(ModelElement input) {
        Map<QName, Object> profiles= input.getProfiles();
        @SuppressWarnings("unchecked")
        T profile = (T ) profiles.get(name);
        
        return profile;
    }

    public void setName(QName name) {
        this.name = name;
    }

}
