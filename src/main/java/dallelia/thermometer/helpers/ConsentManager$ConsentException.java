package dallelia.thermometer.helpers;

/**
 * Checked exception for consent failures that carries only a message.
 */
public final class ConsentManager$ConsentException
        extends Exception {
    public ConsentManager$ConsentException(String message) {
        super(message);
    }
}
