/*
 * Holds one shared bw0, built from an h5 when the class loads.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final bw0 DEFAULT_SCHEDULER = new bw0(new h5((byte) 27), (byte) 1);
}
