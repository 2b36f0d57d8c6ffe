// Stand-in for the Compose runtime and UI that the screens call under short names (the served
// Compose can't run code written against these names). Composition runs the app's composable
// functions with a composer whose remember slots keep their values across runs; layout nodes,
// texts, buttons, icons and images become plain Android views in the activity's content view; a
// click calls the app's lambda; a write to a state composes the screen again.
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Composer.Empty: what an unwritten remember slot reads. */
object yc0 {
    @JvmField val a: EmptySlot = EmptySlot()
}

/** Compose's RememberObserver. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    /**
     * Abandoning falls back to forgetting here; in Compose all three methods are abstract, and
     * onAbandoned goes only to an object whose composition was abandoned before it was remembered.
     */
    fun onAbandoned() = onForgotten()
}

/** How a layout node lays out its children. */
open class LayoutPolicy(@JvmField val horizontal: Boolean)

/** A modifier: the chain of elements that a view takes (clicks, test tags, alpha ...). */
interface Modifier {
    val elements: List<Any>
    fun c(other: Modifier): Modifier = then(other)
    fun then(other: Modifier): Modifier = when {
        other.elements.isEmpty() -> this
        elements.isEmpty() -> other
        else -> ModifierChain(elements + other.elements)
    }
}

/** The modifier type of the readable names; every chain is one. */
interface UiModifier : Modifier {
    override fun then(other: Modifier): UiModifier = super.then(other) as? UiModifier ?: ModifierChain(other.elements)
}

open class ModifierChain(override val elements: List<Any>) : UiModifier

/** The empty modifier. */
class hj2 private constructor() : ModifierChain(emptyList()) {
    companion object {
        @JvmField val a = hj2()
    }
}

class ClickElement(@JvmField val enabled: Boolean, @JvmField val onClick: () -> Unit)
class TagElement(@JvmField val tag: String)
class SelectedElement(@JvmField val selected: Boolean)
class AlphaElement(@JvmField val alpha: Float)
/** A background: one colour, or a brush's colours top to bottom. */
class BackgroundElement(@JvmField val colors: List<Long>)
/** A square size in dp. */
class SizeElement(@JvmField val dp: Float)

fun Modifier.with(element: Any): Modifier = ModifierChain(elements + element)

/** A composition local, with its value when nothing provides one. */
open class UiLocal<T>(private val default: (UiComposer) -> T) {
    fun defaultValue(composer: UiComposer): T = default(composer)
}

/** The restart scope of a composable; its d is the lambda that composes it again. */
open class RecomposeScope {
    @JvmField var d: ((Any?, Any?) -> Any?)? = null
}

/** A layout node's view: a LinearLayout, horizontal for a row. */
class UiNode(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}

internal class Group {
    val slots = ArrayList<Any?>()
    /** The slots that remember wrote (updateRememberedValue); a changed comparison's slots are not among them. */
    val remembered = HashSet<Int>()
    val children = HashMap<Long, Group>()
    var pass = 0
}

private class Frame(val group: Group) {
    var slot = 0
    val counts = HashMap<Int, Int>()
}

/** The composer. */
open class UiComposer internal constructor(@JvmField val context: Context, internal val composition: Composition) {
    /** Whether nodes are being inserted: the stand-in builds the views anew on every pass. */
    @JvmField var S = true
    @JvmField var inserting = true
    @JvmField var T = 0L
    @JvmField var compoundKeyHash = 0L
    @JvmField var keyHash = 0L

    internal var root = Group()
    private val frames = ArrayList<Frame>()
    private val views = ArrayList<ViewGroup>()
    private val provided = ArrayList<Pair<UiLocal<*>, Any?>>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    internal var pass = 0

    internal fun beginPass(container: ViewGroup) {
        pass++
        frames.clear()
        views.clear()
        provided.clear()
        root.pass = pass
        frames.add(Frame(root))
        views.add(container)
    }

    internal fun endPass() {
        prune(root)
        val gone = ArrayList(forgotten)
        forgotten.clear()
        gone.forEach { it.onForgotten() }
        val added = ArrayList(remembered)
        remembered.clear()
        added.forEach { it.onRemembered() }
    }

    internal fun forgetAll() {
        forget(root)
        root = Group()
    }

    private fun prune(group: Group) {
        val stale = group.children.filterValues { it.pass != pass }
        stale.forEach { (id, child) ->
            forget(child)
            group.children.remove(id)
        }
        group.children.values.forEach { prune(it) }
    }

    private fun forget(group: Group) {
        group.remembered.forEach { (group.slots[it] as? RememberObserver)?.onForgotten() }
        group.children.values.forEach { forget(it) }
    }

    // Groups

    fun startGroup(key: Int) {
        val top = frames.last()
        val n = top.counts.getOrDefault(key, 0)
        top.counts[key] = n + 1
        val id = (key.toLong() shl 32) or n.toLong()
        val group = top.group.children.getOrPut(id) { Group() }
        group.pass = pass
        frames.add(Frame(group))
    }

    fun endGroup() {
        if (frames.size > 1) frames.removeAt(frames.size - 1)
    }

    fun W(key: Int): UiComposer = startRestartGroup(key)
    fun startRestartGroup(key: Int): UiComposer {
        startGroup(key)
        return this
    }

    fun r(): RecomposeScope? = endRestartGroup()
    fun endRestartGroup(): RestartScope? {
        endGroup()
        return RestartScope()
    }

    fun V(key: Int) = startGroup(key)
    fun startReplaceGroup(key: Int) = startGroup(key)

    /** Ends a group; true ends a layout node. */
    fun p(isNode: Boolean) = end(isNode)
    fun end(isNode: Boolean) {
        if (isNode) endNode() else endGroup()
    }

    /** Whether a composable runs: the stand-in always runs it. */
    fun N(changed: Int, shouldRun: Boolean) = true
    /**
     * Compose's composer answers false when the changed flags show unchanged parameters and the
     * composable may be skipped; here every composable body runs on every pass.
     */
    fun shouldExecute(changed: Int, shouldRun: Boolean) = true
    fun shouldRender(changed: Int, shouldRun: Boolean) = true
    fun Q() {}
    /** startDefaults / endDefaults; x: whether defaults apply (always here). */
    fun S() {}
    fun q() {}
    fun x() = true
    /**
     * These do nothing here, while Compose's skipToGroupEnd and skipGroup move past the rest of
     * the current group's slots and nodes.
     */
    fun skipToGroupEnd() {}
    fun skipGroup() {}

    // Remember slots

    fun K(): Any? = rememberedValue()
    fun rememberedValue(): Any? {
        val top = frames.last()
        val slots = top.group.slots
        if (top.slot >= slots.size) slots.add(yc0.a)
        return slots[top.slot++]
    }

    fun f0(value: Any?) = updateRememberedValue(value)
    fun updateRememberedValue(value: Any?) {
        val top = frames.last()
        val index = top.slot - 1
        val old = top.group.slots[index]
        top.group.slots[index] = value
        val wasRemembered = !top.group.remembered.add(index)
        if (old !== value) {
            if (old is RememberObserver && wasRemembered) forgotten.add(old)
            if (value is RememberObserver) remembered.add(value)
        }
    }

    private fun changedSlot(value: Any?, same: (Any?) -> Boolean): Boolean {
        val top = frames.last()
        val slots = top.group.slots
        if (top.slot >= slots.size) slots.add(yc0.a)
        val old = slots[top.slot]
        top.group.remembered.remove(top.slot)
        slots[top.slot++] = value
        return old === yc0.a || !same(old)
    }

    fun f(value: Any?) = changed(value)
    fun changed(value: Any?) = changedSlot(value) { it == value }
    fun h(value: Any?) = changedInstance(value)
    fun changedInstance(value: Any?) = changedSlot(value) { it === value }
    fun d(value: Int) = changedSlot(value) { it == value }
    fun changedInt(value: Int) = d(value)
    fun g(value: Boolean) = changedSlot(value) { it == value }
    fun changedBoolean(value: Boolean) = g(value)
    fun e(value: Long) = changedSlot(value) { it == value }
    fun changedFloat(value: Float) = changedSlot(value) { it == value }

    // Composition locals

    fun j(local: UiLocal<*>): Any? = consume(local)
    fun consume(local: UiLocal<*>): Any? {
        for (i in provided.indices.reversed()) {
            if (provided[i].first === local) return provided[i].second
        }
        return local.defaultValue(this)
    }

    fun l(): nz2 = LocalsSnapshot(currentLocals())
    fun currentLocals(): LocalMap = LocalMap(ArrayList(provided))
    fun currentLocalMap(): LocalMap = currentLocals()

    /** Provides local values to the content that the block composes. */
    fun <R> providing(values: List<Pair<UiLocal<*>, Any?>>, block: () -> R): R {
        provided.addAll(values)
        try {
            return block()
        } finally {
            repeat(values.size) { provided.removeAt(provided.size - 1) }
        }
    }

    // Layout nodes and views

    fun Y() = startReusableNode()
    fun beginNode() = startReusableNode()
    fun startReusableNode() = startGroup(125)

    fun k(factory: Any?) = createNode(factory)
    fun createNode(factory: Any?) {
        val node = UiNode(context)
        addView(node, null)
        views.add(node)
    }

    fun i0() = createNode(null)
    fun useNode() = createNode(null)
    fun reuseNode() = createNode(null)

    fun endNode(isNode: Boolean) = end(isNode)
    fun endNode() {
        if (views.size > 1) views.removeAt(views.size - 1)
        endGroup()
    }

    /** Sets a value on the current layout node: its layout policy or its modifier. */
    fun setNodeValue(value: Any?) {
        val node = views.last()
        when (value) {
            is LayoutPolicy -> if (node is LinearLayout) node.orientation = if (value.horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            is Modifier -> applyModifier(node, value)
        }
    }

    /** Adds a leaf view to the current layout node. */
    fun addView(view: View, modifier: Modifier?) {
        views.last().addView(view)
        if (modifier != null) applyModifier(view, modifier)
    }

    /** Composes content inside a view group, as a layout node. */
    fun <V : ViewGroup> inNode(view: V, modifier: Modifier?, content: () -> Unit): V {
        addView(view, modifier)
        views.add(view)
        try {
            content()
        } finally {
            views.removeAt(views.size - 1)
        }
        return view
    }

    val activity: ComponentActivity get() = composition.activity
}

fun applyModifier(view: View, modifier: Modifier) {
    for (element in modifier.elements) {
        when (element) {
            is ClickElement -> {
                view.isClickable = true
                view.isEnabled = element.enabled
                view.setOnClickListener { if (view.isEnabled) element.onClick() }
            }
            is TagElement -> view.tag = element.tag
            is SelectedElement -> view.showSelected(element.selected)
            is AlphaElement -> view.alpha = element.alpha
            is BackgroundElement -> element.colors.mapNotNull { androidColor(it) }.let {
                if (it.size == 1) view.setBackgroundColor(it[0])
                else if (it.size > 1) view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, it.toIntArray())
            }
            is SizeElement -> view.layoutParams?.let {
                it.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, element.dp, view.resources.displayMetrics).toInt()
                it.height = it.width
            }
        }
    }
}

/**
 * A Compose colour as an Android colour, or null for none (0 or Color.Unspecified, 16). Compose
 * keeps an sRGB colour's ARGB in the high word; the short-named colour constants keep it in the low word.
 */
fun androidColor(color: Long): Int? = when {
    color == 0L || color == 16L -> null
    color ushr 32 != 0L -> (color ushr 32).toInt()
    else -> color.toInt()
}

/** A text's colour and size (a TextUnit in sp); what is not given stays as it is. */
fun TextView.textStyle(color: Long, size: Long) {
    androidColor(color)?.let { setTextColor(it) }
    if (size and 0xFF00000000L == 0x100000000L) setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.fromBits(size.toInt()))
}

/** A chosen control shows it: selected, on a light tint of color (Material's primary when none is given). */
fun View.showSelected(selected: Boolean, color: Long = 0L) {
    isSelected = selected
    if (selected) setBackgroundColor(((androidColor(color) ?: 0xFF6750A4.toInt()) and 0xFFFFFF) or 0x33000000)
}

/** One activity's composition: runs its content again whenever a state changes. */
class Composition internal constructor(val activity: ComponentActivity, private val content: (Any?, Any?) -> Any?) {
    private val composer = UiComposer(activity, this)
    private val container = UiNode(activity)
    private var composing = false
    private var dirty = false

    init {
        // Compose's setContent puts the content into a ComposeView; here it goes inside a vertical
        // ScrollView, so a screen taller than the window scrolls even when its content asks for no
        // scrolling.
        activity.setContentView(ScrollView(activity).apply { addView(container) })
        // Screens of an application that has gone (an earlier run in this process) compose no more.
        live.removeAll { it.activity.application !== activity.application }
        live.add(this)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                live.remove(this@Composition)
                composer.forgetAll()
            }
        })
        compose()
    }

    fun compose() {
        if (composing) {
            dirty = true
            return
        }
        composing = true
        try {
            var runs = 0
            // Each pass throws away every view and builds them again from the content, where
            // Compose keeps its nodes and updates only what changed, so state held by the removed
            // views does not last past a pass. A state written during a pass sets dirty and runs
            // the content once more, up to 20 passes in a row.
            do {
                dirty = false
                container.removeAllViews()
                composer.beginPass(container)
                content.invoke(composer, 0)
                composer.endPass()
            } while (dirty && ++runs < 20)
        } finally {
            composing = false
        }
    }

    companion object {
        private val live = ArrayList<Composition>()

        /** A state changed: compose every live screen again. */
        @JvmStatic fun invalidateAll() {
            ArrayList(live).forEach { it.compose() }
        }
    }
}

/** setContent for a ComponentActivity. */
object gb0 {
    @JvmStatic fun a(activity: ComponentActivity, content: (Any?, Any?) -> Any?) {
        Composition(activity, content)
    }
}

/** Calls its lambda with the composer and flags it gets. */
class ComposableLambda(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any) : () -> Any?, (Any?) -> Any?, (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(): Any? = (block as () -> Any?).invoke()
    override fun invoke(p1: Any?): Any? = (block as (Any?) -> Any?).invoke(p1)
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as (Any?, Any?) -> Any?).invoke(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3)
}

/**
 * Composable content as a function of the composer and its flags. A ComposableLambda is a function
 * of every arity, which a cast to a function type does not take, so it is returned as it is.
 */
internal fun composableContent(content: Any?): ((Any?, Any?) -> Any?)? = if (content is ComposableLambda) content else content as? (Any?, Any?) -> Any?

/** rememberComposableLambda */
object vk5 {
    // A new ComposableLambda comes back on every call and the composer goes unused; Compose's
    // rememberComposableLambda keeps one instance in a remember slot and updates its block, so
    // here changedInstance on such a lambda is true on every pass.
    @JvmStatic fun A(key: Int, block: Any, composer: UiComposer): ComposableLambda = ComposableLambda(key, true, block)
}

/** A snapshot state: a write composes the screens again. */
open class SnapshotState<T>(initial: T) {
    private var current: T = initial

    open fun getValue(): T = current

    open fun setValue(value: T) {
        // A write that differs by equals composes every live screen again at once, inside
        // setValue. A write made outside composition returns only after all screens are rebuilt.
        // Compose's snapshot state recomposes only the scopes that read it, on a later frame.
        if (current != value) {
            current = value
            Composition.invalidateAll()
        }
    }
}
