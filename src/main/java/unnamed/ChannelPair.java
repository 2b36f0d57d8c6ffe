/*
 * Holds two separate EventChannel instances, both created when the pair is constructed.
 */
package unnamed;

public final class ChannelPair {
    public final EventChannel first;
    public final EventChannel second;

    public ChannelPair() {
        EventChannel bus = new EventChannel();
        this.first = bus;
        EventChannel bus2 = new EventChannel();
        this.second = bus2;
    }
}
