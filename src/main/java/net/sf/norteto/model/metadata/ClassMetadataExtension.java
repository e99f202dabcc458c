package net.sf.norteto.model.metadata;

/**
 * Links an attribute to the class it holds, with the class name and multiplicity.
 */
public interface ClassMetadataExtension extends Extension {

    ClassMetadata getClazz();

    void setClazz(ClassMetadata clazz);

    String getClassname();

    void setClassname(String classname);

    int getMultiplicityMinimum();

    void setMultiplicityMinimum(int multiplicityMinimum);

    int getMultiplicityMaximum();

    void setMultiplicityMaximum(int multiplicityMaximum);

}
