/*
 * Package-private exception that carries the address string whose lookup failed, next to the
 * message.
 */
package dallelia.thermometer.helpers;

final class GeocoderException
        extends Exception {
    public final String address;

    public GeocoderException(String message, String address) {
        super(message);
        this.address = address;
    }
}
