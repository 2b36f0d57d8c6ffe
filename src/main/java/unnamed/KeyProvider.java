/*
 * Declares a single method returning a String key.
 */
package unnamed;

public interface KeyProvider {
    String getKey();
}
