// Short-named Kotlin standard-library helpers that the app's files call (kotlin-stdlib does the
// work): sets, maps, pairs, string search, durations, lazy values, lists and launch.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.DurationUnit

/** setOf */
object ho {
    @JvmStatic fun d0(items: Array<out Any?>): Set<Any?> = linkedSetOf(*items)
}

/** Pair */
class KeyValue(@JvmField val first: Any?, @JvmField val second: Any?)

/** mapOf */
object MapFactory {
    @JvmStatic fun ofPairs(pairs: Array<out KeyValue>): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}

/** String.contains */
object StringSearch {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

/** Duration, held as whole milliseconds. */
class uv0(@JvmField val millis: Long)

object vv0 {
    /** Duration.ZERO */
    @JvmField val b = uv0(0L)

    /** Duration.inWholeMilliseconds */
    @JvmStatic fun e(duration: Long): Long = duration
}

/** DurationUnit */
enum class yv0(@JvmField val unit: DurationUnit) { MILLISECONDS(DurationUnit.MILLISECONDS), SECONDS(DurationUnit.SECONDS), HOURS(DurationUnit.HOURS), DAYS(DurationUnit.DAYS) }

/** Kotlin collection and coroutine helpers merged into one holder. */
object CollectionsKt3 {
    /** listOf */
    @JvmStatic fun listOf(items: Array<out Any?>): List<Any?> = items.toList()

    /** CoroutineScope.launch(context, block): block is a suspend lambda taking (scope, continuation). */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: (Any?, Any?) -> Any?, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(this, continuation) }
        }
}

/** emptyList() */
object EmptyCollections {
    @JvmField val LIST: List<Any?> = emptyList()
}

/** Collection.toMutableList() as an ArrayList. */
object CollectionUtils {
    @JvmStatic fun toArrayList(items: Collection<*>): java.util.ArrayList<Any?> = java.util.ArrayList(items)
}

/** Collection and text helpers of StateCollector. */
object ListQueries {
    /** The first element, or null for an empty list. */
    @JvmStatic fun pickOne(items: List<Any?>): Any? = items.firstOrNull()
}

object TextChecks {
    /** String.contains */
    @JvmStatic fun matches(text: String, other: String, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}

object CollectionOps {
    /** MutableCollection.addAll */
    @JvmStatic fun <T> appendAll(target: MutableCollection<T>, items: Iterable<T>) = target.addAll(items)
}

/** collectionSizeOrDefault */
object d80 {
    @JvmStatic fun o0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
