// Kotlin's Function0 (short-named): the app's lambdas implement it.
package unnamed;

public interface zb1 extends kotlin.jvm.functions.Function0<Object> {
}
