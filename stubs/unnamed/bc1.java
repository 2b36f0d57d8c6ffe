// Kotlin's Function1 (short-named): the app's lambdas implement it.
package unnamed;

public interface bc1 extends kotlin.jvm.functions.Function1<Object,Object> {
}
