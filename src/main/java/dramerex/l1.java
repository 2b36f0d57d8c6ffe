/*
 * Class whose get() turns a wrapped h05 into one of 30 results, chosen by a byte id fixed at
 * construction. Nearly every branch reads delegate.get() once and casts it. The branch then either
 * returns the value as it is or wraps it in a new object, so each call to get() builds a fresh
 * wrapper and nothing is cached. Many branches force a null check with getClass() before using the
 * value.
 */
package dramerex;

import unnamed.bp4;
import unnamed.h05;
import unnamed.hu4;
import unnamed.nu4;
import unnamed.qq4;
import unnamed.rr4;
import unnamed.x05;
import unnamed.xh0;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class l1
        implements qq4 {
    // Selects the branch in get(). Ids 0 to 28 have their own case, and any other value, including
    // a negative one, falls through to the final u43 branch.
    public final byte b;
    public final h05 a;

    public l1(h05 delegate, byte id) {
        this.b = id;
        this.a = delegate;
    }

    @Override
    public final Object get() {
        byte id = this.b;
        h05 delegate = a;
        // Each id builds a different binding from the delegate's value.
        switch (id) {
            case 0:
                // Cases 0, 3, 5, 11, 13, 17, 18, 25 and 26 cast and wrap without a null check, so
                // a null value reaches the wrapper's constructor.
                return new k1(((hu4)delegate.get()));
            case 1:
                {
                    wq1 instance = (wq1)delegate.get();
                    // Calling getClass() on null throws NullPointerException, so a null from the
                    // delegate fails here rather than being returned.
                    instance.getClass();
                    return instance;
                }
            case 2:
                {
                    g24 instance = (g24)delegate.get();
                    instance.getClass();
                    // e60 is built with selector byte 0, 1, 3 or 4 depending on the case; this
                    // case uses 3.
                    return new e60(instance, (byte)3);
                }
            case 3:
                return new d54(((j54)delegate.get()));
            case 4:
                {
                    rr4 instance = (rr4)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)0);
                }
            case 5:
                return new k62(((yv0)delegate.get()));
            case 6:
                {
                    o34 instance = (o34)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)1);
                }
            case 7:
                {
                    delegate.getClass();
                    // This branch never calls get() on the delegate and wraps the delegate object
                    // itself. The getClass() call only rejects a null delegate. Case 12 does the
                    // same.
                    return new x05(delegate, false);
                }
            case 8:
                {
                    o43 instance = (o43)delegate.get();
                    instance.getClass();
                    return instance;
                }
            case 9:
                {
                    my0 instance = (my0)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)0);
                }
            case 10:
                {
                    q34 instance = (q34)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)1);
                }
            case 11:
                return new la1(((bp4)delegate.get()));
            case 12:
                {
                    delegate.getClass();
                    return new x05(delegate, false);
                }
            case 13:
                {
                    uk2 instance = (uk2)delegate.get();
                    return new li3(instance);
                }
            case 14:
                {
                    b74 instance = (b74)delegate.get();
                    instance.getClass();
                    return instance;
                }
            case 15:
                {
                    bb3 instance = (bb3)delegate.get();
                    instance.getClass();
                    return instance;
                }
            case 16:
                {
                    v71 instance = (v71)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)3);
                }
            case 17:
                return new m62(((yv0)delegate.get()));
            case 18:
                return new m72(((yv0)delegate.get()));
            case 19:
                {
                    u34 instance = (u34)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)1);
                }
            case 20:
                {
                    nu4 instance = (nu4)delegate.get();
                    instance.getClass();
                    return instance;
                }
            case 21:
                // Like cases 7 and 12, this passes the delegate itself rather than its value, but
                // with no null check.
                return new te1(delegate, false);
            case 22:
                {
                    cd instance = (cd)delegate.get();
                    instance.getClass();
                    return instance;
                }
            case 23:
                {
                    ev instance = (ev)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)4);
                }
            case 24:
                {
                    du3 instance = (du3)delegate.get();
                    instance.getClass();
                    return instance;
                }
            case 25:
                return new my0(((xh0)delegate.get()));
            case 26:
                return new n00(((kc1)delegate.get()));
            case 27:
                {
                    String str = (String)delegate.get();
                    str.getClass();
                    // Prefixes the fixed text onto the delegate's string, so "12" becomes
                    // "afma-sdk-a-v12". A null string fails at the getClass() check above.
                    return "afma-sdk-a-v".concat(str);
                }
            case 28:
                {
                    la1 instance = (la1)delegate.get();
                    instance.getClass();
                    return new e60(instance, (byte)0);
                }
        }
        // Reached for any id outside 0 to 28. The value is cast to u43, so a delegate holding
        // another type throws ClassCastException here.
        u43 instance = (u43)delegate.get();
        instance.getClass();
        return instance;
    }
}
