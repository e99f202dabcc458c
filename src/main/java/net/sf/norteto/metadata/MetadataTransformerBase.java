/*
 * Holds the element store that subclasses use to resolve identifiers to parsed model elements.
 */
package net.sf.norteto.metadata;

import net.sf.jcc.model.parser.uml2.ElementStore;

public abstract class MetadataTransformerBase {
	
	protected ElementStore store;
	
	public void setStore(ElementStore store) {
		this.store = store;
	}

}
