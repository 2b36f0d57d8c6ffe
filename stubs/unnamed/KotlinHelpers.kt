// Short-named Kotlin standard-library helpers that the app's files call (kotlin-stdlib does the
// work): durations and collection helpers.
package unnamed

import kotlin.time.DurationUnit

/**
 * e returns its argument, because durations here are millisecond longs, not Kotlin's encoded
 * Duration.
 */
object vv0 {
    /** Duration.inWholeMilliseconds */
    @JvmStatic fun e(duration: Long): Long = duration
}

/** DurationUnit */
enum class yv0(@JvmField val unit: DurationUnit) { MILLISECONDS(DurationUnit.MILLISECONDS), SECONDS(DurationUnit.SECONDS), HOURS(DurationUnit.HOURS), DAYS(DurationUnit.DAYS) }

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

