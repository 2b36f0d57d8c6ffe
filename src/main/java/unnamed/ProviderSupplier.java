/*
 * Produces a value on demand by passing source.q() through n50.a, casting it to lk2 when kind is 0
 * and to u74 for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0<Object> {
    public final o00 source;
    public final byte kind;

    public ProviderSupplier(o00 o00Var, byte b) {
        this.kind = b;

        this.source = o00Var;
    }

    @Override
    public final Object invoke() {

        byte kind = this.kind;
        switch (kind) {
            case 0:
                return (lk2) n50.a(this.source.q());
            default:
                return (u74) n50.a(this.source.q());
        }
    }
}
