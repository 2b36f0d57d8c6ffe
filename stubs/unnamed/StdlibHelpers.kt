// Short-named Kotlin standard-library helpers that the weather fetch calls (collections, maps,
// strings, sequences, charsets, coerceIn); kotlin-stdlib does the work.
package unnamed

import java.nio.charset.Charset

/** listOf(element) */
object ListFactory {
    @JvmStatic fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}

/** joinToString(separator, prefix, postfix, limit, truncated, transform); bits of mask mark the defaults. */
object CollectionJoiner {
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, limit: Int, truncated: CharSequence?, mask: Int): String =
        items.joinToString(if (mask and 1 != 0) ", " else separator ?: ", ", if (mask and 2 != 0) "" else prefix ?: "", if (mask and 4 != 0) "" else postfix ?: "",
            if (mask and 8 != 0) -1 else limit, if (mask and 16 != 0) "..." else truncated ?: "...")
}

object MapUtils {
    /** LinkedHashMap.putAll(other), returning the map. */
    @JvmStatic fun putAll(map: java.util.LinkedHashMap<Any?, Any?>, other: Map<*, *>): java.util.LinkedHashMap<Any?, Any?> {
        map.putAll(other)
        return map
    }

    /** linkedMapOf(pairs) */
    @JvmStatic fun toLinkedMap(vararg pairs: KeyValue): java.util.LinkedHashMap<Any?, Any?> = pairs.associateTo(java.util.LinkedHashMap()) { it.first to it.second }
}

/** String + String */
object StringUtils {
    @JvmStatic fun concat(a: String?, b: Any?): String = a + b
}

/** coerceIn */
object MathUtils {
    @JvmStatic fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}

/** String helpers: take (x0), contains (b0). */
object cx3 {
    @JvmStatic fun x0(n: Int, text: String): String = text.take(n)
    @JvmStatic fun b0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

/** Charsets */
object u50 {
    @JvmField val a: Charset = Charsets.UTF_8
}

/** generateSequence(seed, next) (kind 1). */
class g41(kind: Byte, private val next: (Any?) -> Any?, private val seed: () -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = generateSequence({ seed.invoke() }, { next.invoke(it) }).iterator()
}

/** Sequence.asIterable */
class g04(private val sequence: Sequence<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
