/*
 * Proxy over a binder that passes the binder, descriptor and flag to its base class and adds the
 * RemoteService type.
 */
package unnamed;

import android.os.IBinder;

public final class BinderStubProxy extends BaseBinderProxy implements RemoteService
{
    public BinderStubProxy(final IBinder binder, final String descriptor, final byte flag) {
        super(binder, descriptor, flag);
    }
}
