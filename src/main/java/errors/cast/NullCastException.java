/*
 * ClassCastException subclass that only passes its message on to the parent.
 */
package errors.cast;

public class NullCastException extends ClassCastException {
    public NullCastException(String message) {
        super(message);
    }
}
