// Kotlin's Function3 (short-named): the app's lambdas implement it.
package unnamed;

public interface qc1 extends kotlin.jvm.functions.Function3<Object,Object,Object,Object> {
}
