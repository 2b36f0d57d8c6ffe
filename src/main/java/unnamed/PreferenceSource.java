/*
 * Declares a type that extends e01 and adds no members.
 */
package unnamed;

public interface PreferenceSource extends e01 {}
