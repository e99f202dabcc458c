// Stand-in for the XMI parser's API (net.sf.jcc), which no registry serves: called members only.
package net.sf.jcc.model.parser.uml2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import au.com.sparxsystems.Association;

/**
 * One parsed UML element: its guid, the UML object, the Enterprise Architect extension that
 * describes it, its profiles, its idref attributes, its associations and its owner's guid.
 */
public class ModelElement {

    private final String guid;

    private final String ownerGuid;

    private final Object element;

    private final Object extension;

    private final Map<QName, Object> profiles = new HashMap<QName, Object>();

    private final Map<QName, String> references = new HashMap<QName, String>();

    private final List<Association> associations = new ArrayList<Association>();

    public ModelElement(String guid, String ownerGuid, Object element, Object extension) {
        this.guid = guid;
        this.ownerGuid = ownerGuid;
        this.element = element;
        this.extension = extension;
    }

    public String getGuid() {
        return guid;
    }

    public Object getElement() {
        return element;
    }

    public Object getExtension() {
        return extension;
    }

    public String getOwnerGuid() {
        return ownerGuid;
    }

    public Map<QName, Object> getProfiles() {
        return profiles;
    }

    public void addProfile(QName name, Object profile) {
        profiles.put(name, profile);
    }

    /**
     * Returns the guid held by the idref attribute of that name, or null.
     */
    public String getReference(QName name) {
        return references.get(name);
    }

    public void addReference(QName name, String guid) {
        references.put(name, guid);
    }

    public List<Association> getAssociations() {
        return associations;
    }

}
