/*
 * Looks up the sun.misc.Unsafe singleton by scanning the static fields of Unsafe for one whose
 * value is an Unsafe. It is a PrivilegedExceptionAction, so it can run under
 * AccessController.doPrivileged. The kind byte chooses the variant: kind 0 throws NoSuchFieldError
 * when no such field exists, kind 6 returns whatever wm5.b0() gives, and every other kind returns
 * null on failure. No state is kept between calls, so each run repeats the scan.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
    public final byte kind;

    /**
     * Any byte is accepted; values outside 0 to 7 take the default branch, which scans the same
     * way as kinds 1 to 5 and 7.
     */
    public UnsafeLocator(byte b) {
        this.kind = b;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        int i = this.kind;
        // i2 is the loop index for the while-based scans, starting at the first declared field.
        int i2 = 0;
        Unsafe unsafe = null;
        switch (i) {
            case 0:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    // setAccessible lets get read fields that are not public. If access is still
                    // refused, get's IllegalAccessException propagates out of run.
                    field.setAccessible(true);
                    Object obj = field.get(null);
                    // Fields holding other types are skipped, so only a value of type Unsafe ends
                    // the scan; the first match in declaration order wins.
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                // Unlike the other scanning kinds, kind 0 signals a missing instance with an error
                // instead of returning null.
                throw new NoSuchFieldError("the Unsafe");
            case 1:
                Field[] declaredFields = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields.length) {
                    Field field2 = declaredFields[i2];
                    field2.setAccessible(true);
                    Object obj2 = field2.get(null);
                    if (Unsafe.class.isInstance(obj2)) {
                        return (Unsafe) Unsafe.class.cast(obj2);
                    }
                    i2++;
                }
                // unsafe was never assigned, so these kinds hand back null when the scan finds
                // nothing.
                return unsafe;
            case 2:
                Field[] declaredFields2 = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields2.length) {
                    Field field3 = declaredFields2[i2];
                    field3.setAccessible(true);
                    Object obj3 = field3.get(null);
                    if (Unsafe.class.isInstance(obj3)) {
                        return (Unsafe) Unsafe.class.cast(obj3);
                    }
                    i2++;
                }
                return unsafe;
            case 3:
                Field[] declaredFields3 = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields3.length) {
                    Field field4 = declaredFields3[i2];
                    field4.setAccessible(true);
                    Object obj4 = field4.get(null);
                    if (Unsafe.class.isInstance(obj4)) {
                        return (Unsafe) Unsafe.class.cast(obj4);
                    }
                    i2++;
                }
                return unsafe;
            case 4:
                Field[] declaredFields4 = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields4.length) {
                    Field field5 = declaredFields4[i2];
                    field5.setAccessible(true);
                    Object obj5 = field5.get(null);
                    if (Unsafe.class.isInstance(obj5)) {
                        return (Unsafe) Unsafe.class.cast(obj5);
                    }
                    i2++;
                }
                return unsafe;
            case 5:
                Field[] declaredFields5 = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields5.length) {
                    Field field6 = declaredFields5[i2];
                    field6.setAccessible(true);
                    Object obj6 = field6.get(null);
                    if (Unsafe.class.isInstance(obj6)) {
                        return (Unsafe) Unsafe.class.cast(obj6);
                    }
                    i2++;
                }
                return unsafe;
            case 6:
                // Kind 6 does no scan here and returns the result of wm5.b0() as is.
                return wm5.b0();
            case 7:
                Field[] declaredFields6 = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields6.length) {
                    Field field7 = declaredFields6[i2];
                    field7.setAccessible(true);
                    Object obj7 = field7.get(null);
                    if (Unsafe.class.isInstance(obj7)) {
                        return (Unsafe) Unsafe.class.cast(obj7);
                    }
                    i2++;
                }
                return unsafe;
            default:
                Field[] declaredFields7 = Unsafe.class.getDeclaredFields();
                while (i2 < declaredFields7.length) {
                    Field field8 = declaredFields7[i2];
                    field8.setAccessible(true);
                    Object obj8 = field8.get(null);
                    if (Unsafe.class.isInstance(obj8)) {
                        return (Unsafe) Unsafe.class.cast(obj8);
                    }
                    i2++;
                }
                return unsafe;
        }
    }
}
