// Stand-in for a library default that DemoLocations reads on emulator builds and then drops.
package unnamed;

public final class EmulatorDefaults {
    public static final int value = 0;
}
