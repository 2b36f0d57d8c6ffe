// Kotlin's Function2 (short-named): the app's lambdas implement it.
package unnamed;

public interface pc1 extends kotlin.jvm.functions.Function2<Object,Object,Object> {
}
