package net.sf.norteto.core;

/**
 * Unchecked exception for a state that the code cannot handle or recover from.
 */
public class UnexpectedException extends RuntimeException {

    public UnexpectedException(String message) {
        super(message);
    }

    public UnexpectedException(String message, Throwable cause) {
        super(message, cause);
    }

}
