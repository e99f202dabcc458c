package net.sf.norteto.data.transformer;

/**
 * Turns an input of one type into an output of another.
 */
public interface Transformer<I, O> {

    O transform(I input);

}
