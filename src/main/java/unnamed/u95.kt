/*
 * Abstract base whose single backend field holds different objects depending on which constructor
 * built the instance: a Map, a g25, an a06, a String, or a container picked by a kind byte. Each
 * concrete method casts backend to the type it needs, so an instance must only use the methods
 * that match its constructor. A mismatch throws ClassCastException. The abstract write methods are
 * left to subclasses; checkWriteSize relies on their spaceLeft override. findAndRecord and
 * addSourceInfo append entries to an ArrayList backend, and getOrCreate caches values in a
 * ConcurrentHashMap backend.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

abstract class u95 : g26 {
    @JvmField
    var backend: Any? = null

    constructor(map: Map<*, *>) {
        backend = map
    }

    constructor(source: g25) {
        backend = source
    }

    constructor(service: a06) {
        xe2.u(service)
        backend = service
    }

    constructor(value: String?) {
        backend = value
    }

    /**
     * Needs a dramerex.yx0 backend. A lookup that yields null returns default, so a missing entry
     * and a null entry give the same result.
     */
    fun resolveOrDefault(key: String, default: Any?, bc: (Any?) -> Any?): Any? {
        val value = (backend as dramerex.yx0).a(key, bc)
        return if (value == null) default else value
    }

    // The kind selects which container backs this instance.
    constructor(kind: Byte) {
        // Kind 2 gives a plain object, kind 5 gives the ConcurrentHashMap used by getOrCreate, and
        // every other kind gives the ArrayList used by addSourceInfo.
        backend = when (kind.toInt()) {
            2 -> Any()
            5 -> ConcurrentHashMap<Any, Any?>()
            else -> ArrayList<Any?>()
        }
    }

    /**
     * The default only logs the error and ignores data; it does not rethrow.
     */
    open fun handleError(error: RuntimeException, data: ci6) {
        Log.e("AbstractAndroidBackend", "Internal logging error", error)
    }

    abstract fun writeInt32(fieldNumber: Int, value: Int)
    abstract fun writeUInt64(fieldNumber: Int, value: Long)
    abstract fun writeFixed64(fieldNumber: Int, value: Long)
    abstract fun writeBool(fieldNumber: Int, value: Boolean)
    abstract fun writeString(fieldNumber: Int, value: String)
    abstract fun writeMessage(fieldNumber: Int, value: i95)
    open fun flush() {
        val channel = (backend as a06).g
        a06.m(channel)
        channel.I()
    }

    abstract fun writeMessageNoTag(value: i95)
    abstract fun writeBytes(fieldNumber: Int, value: ByteArray)
    abstract fun writeRawMessage(value: b95)
    abstract fun writeRawByte(value: Byte)
    abstract fun writeRawLittleEndian32(value: Int)
    abstract fun writeFixed32(value: Int)
    abstract fun writeUInt32(value: Int)
    abstract fun writeUInt64NoTag(value: Long)
    abstract fun writeFixed64NoTag(value: Long)
    abstract fun writeStringNoTag(value: String)
    /**
     * Unless a subclass overrides this, checkWriteSize throws UnsupportedOperationException.
     */
    open fun spaceLeft(): Int {
        throw UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.")
    }

    /**
     * Needs a Map backend with String keys and fr4 values. Each modifier is logged and applied in
     * the map's iteration order.
     */
    suspend fun configureJsContext(jsContext: kz4) {
        for (entry in (backend as Map<*, *>).entries) {
            val key = entry.key as String
            val modifier = entry.value as fr4
            br2.v("Configuring JsContext with modifier [", key, "]", null)
            modifier.a(jsContext)
        }
    }

    final override fun getTaskScheduler(): pv3 = (backend as a06).c
    final override fun getScheduleState(): gy0 = (backend as a06).k
    final override fun getTaskQueue(): qx5 {
        val taskQueue = (backend as a06).f
        a06.m(taskQueue)
        return taskQueue
    }

    final override fun getTaskRunner(): av5 {
        val channel = (backend as a06).g
        a06.m(channel)
        return channel
    }

    final override fun getContext(): Context = (backend as a06).a
    /**
     * Depth-first search for o under nd. A node with null children counts as a match and records
     * the given kind. A gd1 child matches only by identity, and nd1 children are searched
     * recursively. Each level on the way back adds a kind-0 entry. For root → nd1 → o, two entries
     * are added. Any other child type stops the search with false.
     */
    fun findAndRecord(kind: Int, nd: nd1, o: Any?): Boolean {
        val children = nd.a
        if (children == null) {
            addSourceInfo(kind, nd, null)
            return true
        }

        for (child in children) {
            if (child is gd1) {
                if (child === o) {
                    addSourceInfo(0, nd, child)
                    return true
                }
            } else {
                if (child !is nd1) {
                    xj0.h("Unexpected child source info ", child)
                    return false
                }
                if (findAndRecord(kind, child, o)) {
                    addSourceInfo(0, nd, child)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only kind is stored; nd and o do not reach the entry.
     */
    fun addSourceInfo(kind: Int, nd: nd1, o: Any?) {
        (backend as ArrayList<Any?>).add(rc0(kind, null, null))
    }

    abstract fun writeTo(output: y40)
    abstract fun clearBuffer()
    abstract fun checkNoSpaceLeft()
    fun recordIfMatched(kind: Int, value: Any?, nd: nd1, extra: Any?) {
        if (!kr1.n(value, yc0.a)) return
        addSourceInfo(kind, nd, null)
    }

    abstract fun createOutput(output: y40): (Any?) -> Any?
    abstract fun bindOutput(output: y40)
    /**
     * spaceLeft is called up to twice. Positive means too little was written, negative means too
     * much, and zero reports nothing.
     */
    fun checkWriteSize() {
        if (spaceLeft() > 0) {
            co.p("Did not write as much data as expected.")
        } else if (spaceLeft() < 0) {
            co.p("Wrote more data than expected.")
        }
    }

    abstract fun createValue(): Any?
    abstract fun writeRawBytes(value: ByteArray, offset: Int, length: Int)
    /**
     * Reads first and creates only on a miss. If putIfAbsent shows that another thread won the
     * race, that thread's value is returned and the new one is dropped. Only the winning caller
     * then calls r.L(i) for every index whose r.J(i) equals DefaultSource.f. A null from
     * createValue makes putIfAbsent throw.
     */
    fun getOrCreate(key: v55, r: r86): Any? {
        val map = backend as ConcurrentHashMap<Any, Any?>
        val existing = map[key]
        if (existing != null) {
            return existing
        }

        val newValue = createValue()
        val raced = map.putIfAbsent(key, newValue)
        if (raced != null) {
            return raced
        }

        var i = 0
        val count = r.G()
        while (i < count) {
            val value = r.J(i)
            if (DefaultSource.f == value) {
                r.L(i)
            }
            i++
        }
        return newValue
    }

    abstract fun writeEnum(fieldNumber: Int, value: Int)
    /**
     * By default every level is loggable.
     */
    open fun isLoggable(level: Level): Boolean = true
    abstract fun writeTag(fieldNumber: Int, wireType: Int)
    abstract fun writeLog(value: ci6)
    abstract fun writeSFixed32(fieldNumber: Int, value: Int)

    constructor()
}
