/*
 * An exception that carries only a message, handed unchanged to its superclass.
 */
package unnamed;

public final class SdkErrorException extends dramerex.ur1 {
    public SdkErrorException(String message) {
        super(message);
    }
}
