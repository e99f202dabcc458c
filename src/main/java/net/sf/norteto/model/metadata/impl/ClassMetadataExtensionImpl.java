/*
 * Mutable bean for ClassMetadataExtension: it ties an attribute to the ClassMetadata of its class,
 * that class's dotted name, and a minimum and maximum multiplicity. InstanceTransformerTest
 * expects the name as the packages and then the class, such as shop.Order.
 */
package net.sf.norteto.model.metadata.impl;

import net.sf.norteto.model.metadata.ClassMetadata;
import net.sf.norteto.model.metadata.ClassMetadataExtension;

/**
 * Plain bean for the class metadata extension.
 */
public class ClassMetadataExtensionImpl implements ClassMetadataExtension {

    private ClassMetadata clazz;

    private String classname;

    /**
     * Both multiplicity bounds are int fields, so they read as 0 until set.
     */
    private int multiplicityMinimum;

    private int multiplicityMaximum;

    public ClassMetadata getClazz() {
        return clazz;
    }

    public void setClazz(ClassMetadata clazz) {
        this.clazz = clazz;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getMultiplicityMinimum() {
        return multiplicityMinimum;
    }

    public void setMultiplicityMinimum(int multiplicityMinimum) {
        this.multiplicityMinimum = multiplicityMinimum;
    }

    public int getMultiplicityMaximum() {
        return multiplicityMaximum;
    }

    public void setMultiplicityMaximum(int multiplicityMaximum) {
        this.multiplicityMaximum = multiplicityMaximum;
    }

}
