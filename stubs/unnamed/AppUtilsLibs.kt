// Stand-ins for the library code that AppUtils' library members call (AppUtils holds copies of
// Gson's type utilities, SafeParcel readers, okio's trie writer, a kotlinx.coroutines segment walk,
// Compose state-list and lazy-layout helpers, Cronet callbacks and Play services client builders):
// the called members only; kotlin-stdlib and the JDK do the work where there is any.
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.WeakHashMap
import java.util.regex.MatchResult
import java.util.regex.Matcher

// Kotlin standard library

open class CollectionsHelper {
    companion object {
        @JvmStatic fun listOf(items: Array<out Any?>): List<Any?> = items.toList()
        @JvmStatic fun throwIndexOverflow(): Unit = throw ArithmeticException("Index overflow has happened.")
    }
}

open class IterableExtensions {
    companion object {
        @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    }
}
class CollectionsKt2 : IterableExtensions()

object CollectionExtensions {
    @JvmStatic fun contains(items: Iterable<*>, item: Any?): Boolean = items.contains(item)
    /**
     * Only separator, prefix and postfix are used. The limit and transform are ignored, so every
     * element is joined by its toString. Kotlin-stdlib's joinToString instead stops after limit
     * elements with a "..." mark and maps each element through transform.
     */
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
                                limit: Int, transform: Any?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "")
}

object MutableCollections {
    @JvmStatic fun removeAll(list: MutableList<Any?>, predicate: (Any?) -> Any?): Boolean = list.removeAll { predicate.invoke(it) == true }
}

object TextExtensions {
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>, mask: Int): List<String> = text.split(*delimiters)
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

object TextReplacements {
    @JvmStatic fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

/** Regex.find over a Matcher. */
object RegexHelper {
    @JvmStatic fun findMatch(matcher: Matcher, from: Int, input: CharSequence): RegexMatch? =
        if (matcher.find(from)) RegexMatch(matcher.toMatchResult()) else null
}
class RegexMatch(private val result: MatchResult) {
    fun groupValues(): GroupValues = GroupValues(result)
}
class GroupValues(private val result: MatchResult) : AbstractList<String>() {
    override val size get() = result.groupCount() + 1
    override fun get(index: Int): String = result.group(index) ?: ""
}

object Exceptions {
    @JvmStatic fun throwNoSuchElement(): Unit = throw NoSuchElementException("Collection is empty.")
    @JvmStatic fun throwIndexOutOfBounds(message: String): Unit = throw IndexOutOfBoundsException(message)
}

object Checks {
    @JvmStatic fun failRequirement(message: String): Unit = throw IllegalArgumentException(message)
    @JvmStatic fun failCheck(message: String): Unit = throw IllegalStateException(message)
}

object ErrorHelper {
    @JvmStatic fun throwIllegalArgument(a: String, b: Any?, c: String, d: String): Unit = throw IllegalArgumentException(a + b + c + d)
}

object ObjectUtil {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

object StringHelper {
    @JvmStatic fun appendToBuilder(value: Int, prefix: String, builder: StringBuilder): String = builder.append(prefix).append(value).toString()
    @JvmStatic fun concat(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e
}

/** Error text and the messages gathered for an error. */
object Diagnostics {
    class Report {
        @JvmField val messages = ArrayList<String?>()
    }
    private val reports = WeakHashMap<Throwable, Report>()
    @JvmStatic fun forError(error: Throwable): Report = synchronized(reports) { reports.getOrPut(error) { Report() } }
    @JvmStatic fun appendParts(builder: StringBuilder, a: String, b: String, c: String): String = builder.append(a).append(b).append(c).toString()
}

// Gson's type implementations

class GenericArrayTypeImpl(private val component: Type) : GenericArrayType {
    override fun getGenericComponentType() = component
    override fun equals(other: Any?) = other is GenericArrayType && AppUtils.typesEqual(this, other)
    override fun hashCode() = component.hashCode()
    override fun toString() = AppUtils.typeName(component) + "[]"
}

class ParameterizedTypeImpl(owner: Type?, private val raw: Class<*>, args: Array<Type>) : ParameterizedType {
    private val owner = owner?.let { AppUtils.toParameterized(it) }
    private val args = Array(args.size) { AppUtils.toParameterized(args[it]).also { t -> AppUtils.checkNotPrimitive(t) } }
    override fun getOwnerType() = owner
    override fun getRawType() = raw
    override fun getActualTypeArguments() = args.clone()
    override fun equals(other: Any?) = other is ParameterizedType && AppUtils.typesEqual(this, other)
    override fun hashCode() = args.contentHashCode() xor raw.hashCode() xor (owner?.hashCode() ?: 0)
    override fun toString() =
        if (args.isEmpty()) AppUtils.typeName(raw) else AppUtils.typeName(raw) + args.joinToString(", ", "<", ">") { AppUtils.typeName(it) }
}

class WildcardTypeImpl(upper: Array<Type>, lower: Array<Type>) : WildcardType {
    /**
     * Gson's WildcardTypeImpl requires exactly one upper bound and at most one lower bound, and it
     * rejects primitive bounds. With a lower bound, it also requires the upper bound to be Object.
     * None of this is checked here: extra bounds are dropped, and an empty upper array fails on
     * the index.
     */
    private val upper = AppUtils.toParameterized(upper[0])
    private val lower = lower.firstOrNull()?.let { AppUtils.toParameterized(it) }
    override fun getUpperBounds() = arrayOf(upper)
    override fun getLowerBounds() = lower?.let { arrayOf(it) } ?: AppUtils.EMPTY_TYPES
    override fun equals(other: Any?) = other is WildcardType && AppUtils.typesEqual(this, other)
    override fun hashCode() = (lower?.hashCode()?.plus(31) ?: 1) xor (31 + upper.hashCode())
    override fun toString() = when {
        lower != null -> "? super " + AppUtils.typeName(lower)
        upper == Any::class.java -> "?"
        else -> "? extends " + AppUtils.typeName(upper)
    }
}

// SafeParcel

class ParcelReadException(message: String, parcel: Parcel) : RuntimeException("$message Parcel: pos=${parcel.dataPosition()} size=${parcel.dataSize()}")

// Play services client builder types

interface ApiClient
interface ApiClientSettings
interface ConnectionHandler
interface ConnectedCallback
interface FailedCallback

// Platform helpers

object ActivityOptionsApi {
    @JvmStatic fun allowBackgroundStart(options: ActivityOptions) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
    }

    @JvmStatic fun allowCreatorBackgroundStart(options: ActivityOptions) {
        options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
    }

    @JvmStatic @Throws(PendingIntent.CanceledException::class)
    fun sendWithOptions(intent: PendingIntent, options: Bundle?) = intent.send(null, 0, null, null, null, null, options)
}

/** Compose's window insets holder, one per view. */
class InsetsHolder(@JvmField val view: View) {
    @JvmField var accessors = 0
    companion object {
        @JvmField val viewHolders = WeakHashMap<View, InsetsHolder>()
    }
}

/** The insets holder's effect: counts the compositions that use it until disposed. */
class EffectLambda(private val holder: InsetsHolder, private val view: View, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any {
        // Only the count changes. Compose's WindowInsetsHolder also installs its insets listener
        // and animation callback on the view when the first user arrives, and removes them when
        // the last one leaves, so this stub never listens for insets.
        holder.accessors++
        return Runnable { holder.accessors-- }
    }
}

object CharTables {
    /** The first 126 chars' byte values. */
    @JvmField val CHAR_TABLE = ByteArray(126)
}

// kotlinx.coroutines internals

class Symbol(@JvmField val name: String, private val kind: Byte) {
    override fun toString() = "<$name>"
}

/** A lambda kind of the merged library lambdas that nothing here calls. */
class DefaultTransform(@JvmField val kind: Byte)
class DefaultSelector(@JvmField val kind: Byte)

object UnsafeAccess {
    @JvmField val UNSAFE: sun.misc.Unsafe =
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
}

/** ConcurrentLinkedListNode: the next link, updated through Unsafe. */
open class ConcurrentNode {
    @Volatile @JvmField var next: Any? = null

    companion object {
        @JvmField val NEXT_OFFSET: Long = UnsafeAccess.UNSAFE.objectFieldOffset(ConcurrentNode::class.java.getDeclaredField("next"))
    }
}

/** kotlinx.coroutines' Segment: a node with an id that can be removed. */
open class CoroutineSegment(@JvmField val id: Long) : ConcurrentNode() {
    @Volatile private var removed = false
    fun isRemoved() = removed
    /**
     * Only the flag is set. In kotlinx.coroutines, a removed segment is also unlinked from its
     * neighbours' prev and next links, and isRemoved is worked out from its cleaned slots, so
     * removed segments stay in the chain here.
     */
    open fun remove() {
        removed = true
    }
}

/** snapshotFlow's block and the flow that runs it: emits the block's value. */
class SnapshotFlowBlock(@JvmField val block: () -> Any?, continuation: Any?)
class FlowWrapper(private val source: Any?, private val kind: Byte) : Flow<Any?> {
    /**
     * Emits the block's value once and completes. The real snapshotFlow keeps going: it runs the
     * block again after each change to a state it read, and emits every new distinct value until
     * it is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = collector.emit((source as SnapshotFlowBlock).block.invoke())
}

// okio

/** okio's ByteString. */
class ByteSequence(private val bytes: ByteArray) {
    fun size() = bytes.size
    fun getByte(index: Int) = bytes[index]
}

/** okio's Buffer, as far as the trie writer uses it. */
class DataBuffer {
    private val bytes = ByteArrayOutputStream()
    @JvmField var size = 0L

    fun writeInt(value: Int) {
        DataOutputStream(bytes).writeInt(value)
        size += 4
    }

    /** Moves all of source's bytes to this buffer. */
    fun writeAll(source: DataBuffer) {
        source.bytes.writeTo(bytes)
        size += source.size
        source.bytes.reset()
        source.size = 0
    }

    /**
     * Copies without consuming. Okio's readByteArray empties the buffer, but here the bytes and
     * size stay, so a second read returns the same bytes again.
     */
    fun readByteArray(): ByteArray = bytes.toByteArray()
}

// Compose state list and lazy layout

class PersistentList(@JvmField val items: List<Any?>) {
    fun builder() = PersistentListBuilder(ArrayList(items))
    override fun equals(other: Any?) = other is PersistentList && other.items == items
    override fun hashCode() = items.hashCode()
}
class PersistentListBuilder(@JvmField val items: ArrayList<Any?>) {
    fun build() = PersistentList(ArrayList(items))
}

class StateListRecord(@JvmField var list: PersistentList) {
    @JvmField var modification = 0
    @JvmField var structuralChange = 0
}
/** SnapshotStateList: a list whose changes go through AppUtils' state-list writer. */
class StateList(list: PersistentList = PersistentList(emptyList())) : AbstractMutableList<Any?>() {
    @JvmField val firstRecord = StateListRecord(list)
    private val items get() = AppUtils.getState(this).list.items
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    private fun <T> mutate(block: (MutableList<Any?>) -> T): T {
        var result: T? = null
        AppUtils.mutateBoolean(this, object : (Any?) -> Any? {
            override fun invoke(builder: Any?): Any? = true.also { result = block((builder as PersistentListBuilder).items) }
        })
        @Suppress("UNCHECKED_CAST") return result as T
    }
    override fun add(index: Int, element: Any?) = mutate { it.add(index, element) }
    override fun removeAt(index: Int): Any? = mutate { it.removeAt(index) }
    override fun set(index: Int, element: Any?): Any? = mutate { it.set(index, element) }
}

class Snapshot
/** The snapshot system of one global snapshot: records are read and written in place. */
object Snapshots {
    @JvmField val LOCK = Any()
    private val global = Snapshot()
    @JvmStatic fun readable(record: Any, state: Any?): Any = record
    @JvmStatic fun current(record: Any): Any = record
    @JvmStatic fun currentSnapshot() = global
    @JvmStatic fun writableRecord(record: Any, state: Any?, snapshot: Snapshot): Any = record
    @JvmStatic fun notifyWrite(snapshot: Snapshot, state: Any?) = Composition.invalidateAll()
}

interface IntervalContent {
    val key: ((Any?) -> Any?)?
}
class Interval(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val value: IntervalContent)
interface IntervalList {
    fun get(index: Int): Interval
}
data class DefaultLazyKey(val index: Int)

// Geometry

class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
data class PixelRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
data class IntBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
class StatusResult(@JvmField val bounds: IntBounds, @JvmField val message: String?)

// kotlinx.serialization

interface TypeDescriptor {
    val isNullable: Boolean
}
interface TypeSerializer {
    val descriptor: TypeDescriptor
}
class NullableTypeSerializer(@JvmField val serializer: TypeSerializer) : TypeSerializer {
    override val descriptor = object : TypeDescriptor {
        override val isNullable = true
    }
}

// Cronet callback arguments

class CallContext
class CallProgress
class CallResponse
class CallMetrics
class CallStart
class CallFailure
class Subscription

// kotlinx.serialization.json elements

open class JsonNode(@JvmField val value: Any?) {
    fun asString(): String? = value as? String
}
class JsonObjectNode(@JvmField val fields: Map<String, JsonNode>) : JsonNode(fields)
class JsonArrayNode(@JvmField val elements: List<JsonNode>) : JsonNode(elements)
