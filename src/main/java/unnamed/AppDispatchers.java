/*
 * Holds one static bw0, built once at class load, around a SwitchSupplier of kind 13.
 */
package unnamed;

public abstract class AppDispatchers {
    public static final bw0 dispatcher;

    static {
        SwitchSupplier switchSupplier = new SwitchSupplier((byte) 13);
        dispatcher = new bw0<Object>(composer -> switchSupplier.invoke());
    }

}
