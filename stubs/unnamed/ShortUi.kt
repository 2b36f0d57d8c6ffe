// Stand-in for the short-named Compose UI, foundation and Material calls that the screens make
// (Text, Button, Icon, Image, Row/Column/Box nodes, modifiers, states, locals, dialogs, pager,
// scaffold, surface, effects, text units and colours). Built on UiRuntime.kt: texts, buttons,
// icons and images become plain views; backgrounds and a text's colour and size show, other
// colours, sizes, fonts, shapes and padding are accepted and ignored; dialogs compose their
// content inline.
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// States

/** State: a value to read. */
interface uv3<T> {
    fun getValue(): T
}

/** MutableState. */
interface cn2<T> : uv3<T> {
    fun setValue(value: T)
}

/** MutableState (the name some view models type their fields with). */
interface tx2<T> : cn2<T>

/** The state that mutableStateOf makes. */
open class StateCell<T>(initial: T) : SnapshotState<T>(initial), tx2<T>

/** IntState / MutableIntState. */
interface qx2 {
    fun h(): Int
}

class IntCell(initial: Int) : SnapshotState<Int>(initial), qx2 {
    override fun h(): Int = getValue()
    fun setInt(value: Int) = setValue(value)
}

/** MutableDoubleState. */
class DoubleCell(initial: Double) : SnapshotState<Double>(initial) {
    fun h(): Double = getValue()
    fun setDouble(value: Double) = setValue(value)
}

/** mutableStateOf */
object gt4 {
    @JvmStatic fun <T> x(value: T): StateCell<T> = StateCell(value)
}

object StateFactory {
    @JvmStatic fun create(value: Any?): StateCell<Any?> = StateCell(value)
}

// Composition locals

/** ProvidableCompositionLocal. */
open class bw0<T>(default: (UiComposer) -> T) : UiLocal<T>(default)

/** LocalContext */
object id {
    @JvmField val b = bw0<Context> { it.context }
}

/** LocalActivity */
object l62 {
    @JvmField val a = bw0<Activity> { it.activity }
}

/** LifecycleOwner (the activity's). */
class j32 private constructor(owner: LifecycleOwner) : LifecycleOwner by owner {
    companion object {
        private val owners = WeakHashMap<LifecycleOwner, j32>()
        @JvmStatic fun of(owner: LifecycleOwner): j32 = owners.getOrPut(owner) { j32(owner) }
    }
}

/** LocalLifecycleOwner */
object n62 {
    @JvmField val a = bw0 { j32.of(it.activity) }
}

/** Density: converts a text size to a plain size. */
class pq0 {
    /**
     * The size comes back as its plain number, not in pixels: 14.sp gives 14f here. Compose's
     * Density converts it to pixels using the font scale and screen density.
     */
    fun L(size: Long): Float = u54.c(size)
}

/** Locale holder. */
class u62(@JvmField val a: Locale)

/** LocalDensity (h) and LocalLocale (p). */
object od0 {
    @JvmField val h = bw0 { pq0() }
    @JvmField val p = bw0 { u62(it.context.resources.configuration.locales[0]) }
}

/** ColorScheme (n background, o on-background). */
class p80(@JvmField val n: Long = 0xFFFFFFFFL, @JvmField val o: Long = 0xFF000000L)

/** LocalColorScheme */
object r80 {
    @JvmField val a = bw0 { p80() }
}

/** Span style: b is the font size. */
class TextSpan(@JvmField val b: Long)

/** TextStyle. */
class r54(@JvmField val a: TextSpan, @JvmField val color: Long) {
    fun b(): Long = color

    companion object {
        /** TextStyle.copy(color, fontSize, fontWeight, ...); defaults mark omitted values. */
        @JvmStatic fun a(style: r54, color: Long, fontSize: Long, weight: ua1?, family: Any?, letterSpacing: Long, lineHeight: Long, align: Any?, defaults: Int): r54 =
            r54(TextSpan(if (defaults and 4 == 0) fontSize else style.a.b), if (defaults and 2 == 0) color else style.color)
    }
}

/** Typography. */
class kb4 {
    @JvmField val h = r54(TextSpan(ty.A(14)), 0L)
    @JvmField val k = r54(TextSpan(ty.A(16)), 0L)
}

/** LocalTypography */
object mb4 {
    @JvmField val a = bw0 { kb4() }
}

/** FontWeight. */
class ua1(@JvmField val weight: Int) {
    companion object {
        @JvmField val e = ua1(700)
        @JvmField val f = ua1(500)
    }
}

/** TextAlign. */
class i14(@JvmField val value: Int)

/** Text units (sp), packed as Compose packs them: unit in the high word, float bits low. */
object ty {
    private const val SP = 0x100000000L

    @JvmStatic fun A(value: Int): Long = I(value.toFloat(), SP)
    @JvmStatic fun I(value: Float, unit: Long): Long = unit or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun l(size: Long) {}

    /** ListItem: headline, then the other contents, in one clickable row. */
    @JvmStatic fun c(headline: Any?, modifier: Modifier?, overline: Any?, trailing: Any?, leading: Any?, composer: UiComposer, changed: Int, defaults: Int) {
        composer.inNode(UiNode(composer.context).apply { orientation = LinearLayout.HORIZONTAL }, modifier) {
            for (content in listOf(leading, headline, overline, trailing)) composableContent(content)?.invoke(composer, 0)
        }
    }
}

/** TextUnit.value */
object u54 {
    @JvmStatic fun c(size: Long): Float = Float.fromBits(size.toInt())
}

// Colours, brushes, shapes (backgrounds show, the rest is accepted and ignored)

/** Color (boxed) and colour helpers. */
class j80(@JvmField val value: Long) {
    companion object {
        @JvmField val e = 0xFFFFFFFFL
        @JvmField val d = 0xFF2196F3L
        @JvmStatic fun g(color: Long): Float = ((color shr 16) and 0xFF) / 255f
        @JvmStatic fun f(color: Long): Float = ((color shr 8) and 0xFF) / 255f
        @JvmStatic fun d(color: Long): Float = (color and 0xFF) / 255f
        @JvmStatic fun b(alpha: Float, color: Long): Long = ((alpha * 255).toLong() shl 24) or (color and 0xFFFFFFL)
    }
}

/** The theme's gradient colours. */
object l80 {
    @JvmField val a = 0xFF1E3C72L
    @JvmField val b = 0xFF2A5298L
}

/** ColorSpaces (e sRGB). */
object u80 {
    @JvmField val e = Any()
}

/** Linear gradient brush. */
class e42(@JvmField val colors: List<*>, start: Any?, end: Long, tileMode: Long)

/** Shape. */
open class mi1

/** RoundedCornerShape */
object je3 {
    @JvmStatic fun b(radius: Float): mi1 = mi1()
}

/** background (j, i), Color(r, g, b, a) (a), graphicsLayer (t). */
object cs4 {
    @JvmStatic fun j(modifier: Modifier, color: Long, shape: mi1?): Modifier = modifier.with(BackgroundElement(listOf(color)))
    @JvmStatic fun i(modifier: Modifier, brush: e42?): Modifier = if (brush == null) modifier else modifier.with(BackgroundElement(brush.colors.map { (it as j80).value }))
    /**
     * The channels are packed as plain ARGB in the low 32 bits, and the colour space is ignored.
     * Compose's Color holds sRGB ARGB bits shifted into the high 32 bits of its value. Here an
     * alpha of 0.5 gives 127 in the top byte.
     */
    @JvmStatic fun a(red: Float, green: Float, blue: Float, alpha: Float, space: Any?): Long =
        ((alpha * 255).toLong() shl 24) or ((red * 255).toLong() shl 16) or ((green * 255).toLong() shl 8) or (blue * 255).toLong()
    /**
     * graphicsLayer never runs its block here, so none of the layer's properties apply, unlike in
     * Compose.
     */
    @JvmStatic fun t(modifier: Modifier, block: ((Any?) -> Any?)?): Modifier = modifier
}

// Modifiers

/** Fill (max size / width) modifier. */
class n41 : ModifierChain(emptyList())

/** Weight modifier. */
class iz1(weight: Float, fill: Boolean) : ModifierChain(emptyList())

/** Layout modifiers that change nothing here. */
class of4 : ModifierChain(emptyList())
class ar1 : ModifierChain(emptyList())
class fi1(alignment: cx?) : ModifierChain(emptyList())

/** Size modifiers: fillMaxWidth (a), fillMaxSize (c), size (b, f), widthIn (h), width (j). */
object es3 {
    @JvmField val a = n41()
    @JvmField val c = n41()
    /**
     * size, width and widthIn return the modifier unchanged, so no size is imposed, unlike in
     * Compose.
     */
    @JvmStatic fun b(modifier: Modifier, size: Float): Modifier = modifier
    @JvmStatic fun f(modifier: Modifier, width: Float, height: Float): Modifier = modifier
    @JvmStatic fun h(modifier: Modifier, max: Float, defaults: Int): Modifier = modifier
    @JvmStatic fun j(modifier: Modifier, width: Float): Modifier = modifier
}

/** Modifier.fillMaxWidth() as a fresh chain. */
object b90 {
    @JvmStatic fun a(): Modifier = hj2.a
}

/** Padding modifiers; m75.b is the Google map (a node with its content). */
object m75 {
    @JvmStatic fun H(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier = modifier
    @JvmStatic fun C(modifier: Modifier, padding: uv2?): Modifier = modifier
    @JvmStatic fun D(modifier: Modifier, all: Float): Modifier = modifier
    @JvmStatic fun E(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier
    @JvmStatic fun F(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier

    /** GoogleMap: the map stand-in (GoogleMapView); a8 is onMapClick, content places the markers. */
    @JvmStatic fun b(modifier: Modifier?, mergeDescendants: Boolean, cameraState: Any?, contentDescription: Any?, uiSettings: Any?, properties: Any?,
                     a7: Any?, a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?, content: Any?,
                     composer: UiComposer, changed: Int, changed1: Int, defaults: Int) {
        GoogleMapView.compose(composer, modifier, cameraState as? h30 ?: h30(), { (a8 as? (Any?) -> Any?)?.invoke(it) }) { composableContent(content)?.invoke(composer, 0) }
    }
}

/** BorderStroke (a, called by WeatherScreenKt). */
object gg2 {
    @JvmStatic fun a(width: Float, color: Long): Any = width to color
}

/** aspectRatio / weight-like layout modifier. */
object ue3 {
    @JvmStatic fun a(modifier: Modifier, ratio: Float): Modifier = modifier
}

/** testTag (A) and alpha (e). */
object r86 {
    @JvmStatic fun A(modifier: Modifier, tag: String): Modifier = modifier.with(TagElement(tag))
    @JvmStatic fun e(modifier: Modifier, alpha: Float): Modifier = modifier.with(AlphaElement(alpha))
}

/** MutableInteractionSource */
class xl2

/** clickable (l, k), selectable, collectAsState (m) and mutableStateListOf (o). */
object do5 {
    /**
     * A plain ArrayList comes back, so adding or removing items does not compose the screen again,
     * unlike the SnapshotStateList from Compose's mutableStateListOf.
     */
    @JvmStatic fun o(items: List<*>): MutableList<Any?> = java.util.ArrayList(items)

    /** Bit 1 of defaults: enabled omitted (true). */
    @JvmStatic fun l(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.with(ClickElement(defaults and 1 != 0 || enabled) { onClick.invoke() })

    /** selectable(selected, onClick): clickable, and marked selected while selected. */
    @JvmStatic fun selectable(modifier: Modifier, selected: Boolean, onClick: () -> Any?): Modifier =
        modifier.with(ClickElement(true) { onClick.invoke() }).with(SelectedElement(selected))

    /** Bit 4 of defaults: enabled omitted (true). */
    @JvmStatic fun k(modifier: Modifier, source: xl2?, indication: Any?, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.with(ClickElement(defaults and 4 != 0 || enabled) { onClick.invoke() })

    /** A StateFlow's value as a state; an emission composes the screens again. */
    @JvmStatic fun m(flow: Any?, composer: UiComposer): uv3<Any?> {
        val state = flow as StateFlow<*>
        var collector = composer.K()
        if (collector !is FlowCollector || collector.flow !== state) {
            collector = FlowCollector(state, composer.activity)
            composer.f0(collector)
        }
        return object : uv3<Any?> {
            override fun getValue(): Any? = state.value
        }
    }

    private class FlowCollector(val flow: StateFlow<*>, val owner: LifecycleOwner) : RememberObserver {
        private var job: Job? = null
        override fun onRemembered() {
            job = owner.lifecycleScope.launch { flow.collect { Composition.invalidateAll() } }
        }
        override fun onForgotten() {
            job?.cancel()
        }
    }
}

/** Vertical scroll (J) and its state (C). */
object mn0 {
    /**
     * verticalScroll is ignored and rememberScrollState gives Unit, so content cannot scroll,
     * unlike in Compose.
     */
    @JvmStatic fun J(modifier: Modifier, state: Any?): Modifier = modifier
    @JvmStatic fun C(composer: UiComposer): Any = Unit

    /** LinearProgressIndicator: a ProgressBar. */
    @JvmStatic fun d(modifier: Modifier?, color: Long, composer: UiComposer, changed: Int) {
        composer.addView(ProgressBar(composer.context), modifier)
    }

    /** LinearProgressIndicator (determinate): a horizontal ProgressBar at progress (0..1). */
    @JvmStatic fun d(progress: () -> Float, modifier: Modifier?, composer: UiComposer, changed: Int) {
        composer.addView(ProgressBar(composer.context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            this.progress = Math.round(progress() * 100)
        }, modifier)
    }
}

// Layout: arrangements, alignments, policies, node setters

interface mn
interface ln
open class LayoutArrangement : mn, ln

/** Arrangement.spacedBy(space, rtl, alignment). */
class on(space: Float, rtlMirror: Boolean, alignment: Any?) : LayoutArrangement()

/** Arrangements: Start (a), Top (c), SpaceEvenly (d). */
object fp4 {
    @JvmField val a: ln = LayoutArrangement()
    @JvmField val c: mn = LayoutArrangement()
    @JvmField val d: ln = LayoutArrangement()
}

/** Alignment.Horizontal, Alignment.Vertical, Alignment. */
open class cx
open class dx
open class ex

/** Alignments (b TopStart, f Center, i, k CenterVertically, l Top, n Start, o CenterHorizontally) and BoxScope (r). */
class gy0 private constructor() {
    /** BoxScope.align */
    fun n(modifier: Modifier, alignment: ex?): Modifier = modifier

    companion object {
        @JvmField val b = ex()
        @JvmField val f = ex()
        @JvmField val i = ex()
        @JvmField val k = dx()
        @JvmField val l = dx()
        @JvmField val n = cx()
        @JvmField val o = cx()
        @JvmField val r = gy0()
    }
}

/** Column, row and box measure policies. */
class a90 : LayoutPolicy(false)
class te3 : LayoutPolicy(true)
class mg2 : LayoutPolicy(false)

/** columnMeasurePolicy */
object y80 {
    @JvmStatic fun a(arrangement: mn?, alignment: cx?, composer: UiComposer, changed: Int) = a90()
}

/** rowMeasurePolicy */
object se3 {
    @JvmStatic fun a(arrangement: ln?, alignment: dx?, composer: UiComposer, changed: Int) = te3()
}

/** Box policy (c) and Spacer (a). */
object ez {
    @JvmStatic fun c(alignment: ex?, propagateMinConstraints: Boolean) = mg2()
    /**
     * Spacer adds nothing here, so it takes up no room, unlike in Compose.
     */
    @JvmStatic fun a(modifier: Modifier?, composer: UiComposer, changed: Int) {}
}

/** Spacer */
object zi5 {
    @JvmStatic fun e(composer: UiComposer, modifier: Modifier?) {}
}

/** A node's setter (policy, locals, key hash, modifier). */
class ac0

/** ComposeUiNode setters. */
object gh1 {
    @JvmField val g = ac0()
    @JvmField val h = ac0()
    @JvmField val i = ac0()
    @JvmField val j = ac0()
}

/** The node factory. */
class mq1

object ty1 {
    @JvmField val S = mq1()
}

/** ComposeUiNode.Companion */
class sc0 private constructor() {
    companion object {
        @JvmField val ap = sc0()
    }
}

/** CompositionLocalMap */
interface nz2

/** materializeModifier */
object re6 {
    @JvmStatic fun s(composer: UiComposer, modifier: Modifier): Modifier = modifier
}

/** Sets the composite key hash on the current node (nothing to do here). */
object nx4 {
    @JvmStatic fun n(hash: Int, composer: UiComposer, setter: ac0?, composer2: UiComposer) {}
}

/** PaddingValues: c bottom, d top. */
class uv2(private val top: Float = 0f, private val bottom: Float = 0f) {
    fun c(): Float = bottom
    fun d(): Float = top
}

/** BoxWithConstraints scope: b the constraints. */
class iz(@JvmField val b: Long)

/** Constraints: maxWidth (h), maxHeight (g), packed high/low. */
object bf0 {
    /**
     * maxWidth is read from the high 32 bits and maxHeight from the low 32 bits. Compose's
     * Constraints packs its four bounds in another bit layout, so a value packed by Compose gives
     * other numbers here.
     */
    @JvmStatic fun h(constraints: Long): Int = (constraints shr 32).toInt()
    @JvmStatic fun g(constraints: Long): Int = constraints.toInt()
}

// Leaves and containers

/** A drawable resource as painter or vector. */
class ImageRes(@JvmField val resId: Int)

/** painterResource (K), ModalBottomSheet / AlertDialog (a), HorizontalDivider (d). */
object z86 {
    @JvmStatic fun K(resId: Int, composer: UiComposer) = ImageRes(resId)

    /** A dialog: its contents composed inline, at the end of the current node. */
    @JvmStatic fun a(onDismiss: (() -> Any?)?, confirm: Any?, modifier: Modifier?, dismiss: Any?, icon: Any?, title: Any?,
                     c1: Long, c2: Long, c3: Long, c4: Long, properties: Any?, composer: UiComposer, changed: Int, defaults: Int) {
        // onDismiss is never called, since there is no window that a back press or an outside tap
        // could dismiss. Compose's AlertDialog calls onDismissRequest in both cases.
        composer.inNode(UiNode(composer.context), modifier) {
            for (content in listOf(icon, title, dismiss, confirm)) composableContent(content)?.invoke(composer, 0)
        }
    }

    /**
     * HorizontalDivider adds no view, so no line is drawn, unlike in Compose.
     */
    @JvmStatic fun d(modifier: Modifier?, thickness: Float, color: Long, composer: UiComposer, changed: Int) {}
}

internal fun imageView(composer: UiComposer, image: Any?, description: String?): View = ImageView(composer.context).apply {
    if (image is ImageRes) setImageResource(image.resId)
    contentDescription = description
}

/** Icon (vector a, painter b). */
object jl1 {
    @JvmStatic fun a(image: Any?, description: String?, modifier: Modifier?, tint: Long, composer: UiComposer, changed: Int, defaults: Int) =
        composer.addView(imageView(composer, image, description), modifier)

    @JvmStatic fun b(image: Any?, description: String?, modifier: Modifier?, tint: Long, composer: UiComposer, changed: Int, defaults: Int) =
        composer.addView(imageView(composer, image, description), modifier)
}

/** Text */
object x44 {
    @JvmStatic fun b(text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
                     align: i14?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: r54?,
                     composer: UiComposer, changed: Int, changed1: Int, defaults: Int) {
        composer.addView(TextView(composer.context).apply {
            this.text = text
            if (style != null) textStyle(style.color, style.a.b)
            textStyle(color, fontSize)
        }, modifier)
    }
}

/** OutlinedButton (d) and TextButton (e): a clickable container with its content. */
object aa5 {
    @JvmStatic fun e(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, content: (Any?, Any?, Any?) -> Any?,
                     composer: UiComposer, changed: Int, defaults: Int) {
        uiButton(composer, modifier, enabled || defaults and 4 != 0, { onClick.invoke() }) { content.invoke(y71(), composer, 0) }
    }

    @JvmStatic fun d(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, padding: Any?, content: (Any?, Any?, Any?) -> Any?,
                     composer: UiComposer, changed: Int, defaults: Int) {
        val clicks = (modifier ?: hj2.a).with(ClickElement(defaults and 4 != 0 || enabled) { onClick.invoke() })
        composer.inNode(UiNode(composer.context).apply { orientation = LinearLayout.HORIZONTAL }, clicks) { content.invoke(RowScope, composer, 0) }
    }
}

/** The scope a row's content gets. */
object RowScope

/** Surface: its content in a node. */
object wy3 {
    @JvmStatic fun a(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, elevation: Float, border: Any?, content: (Any?, Any?) -> Any?,
                     composer: UiComposer, changed: Int, defaults: Int) {
        composer.inNode(UiNode(composer.context), modifier) { content.invoke(composer, 0) }
    }
}

/**
 * AndroidView (Compose's interop): hosts the Android view that factory makes once, kept in a
 * remember slot across passes and detached from its old parent before it is added again; the
 * modifier applies to it and update runs on every composition.
 */
object AndroidViews {
    @JvmStatic fun <T : View> androidView(factory: (Context) -> T, modifier: Modifier?, update: (T) -> Unit, composer: UiComposer, changed: Int, defaults: Int) {
        composer.startGroup(-1783766393)
        @Suppress("UNCHECKED_CAST")
        val view = composer.K() as? T ?: factory(composer.context).also { composer.f0(it) }
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        composer.addView(view, modifier)
        update(view)
        composer.endGroup()
    }
}

/** Scaffold: its content with no padding. */
object hd {
    @JvmStatic fun a(modifier: Modifier?, content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int) {
        composer.inNode(UiNode(composer.context), modifier) { content.invoke(uv2(), composer, 0) }
    }
}

/** Enter / exit transitions. */
object x01 {
    @JvmStatic fun b(): Any = Unit
    @JvmStatic fun e(): Any = Unit
}

/** AnimatedVisibility (c): its content while visible; B is a view model's viewModelScope. */
object jr1 {
    @JvmStatic fun B(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic fun c(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int) {
        // enter and exit are ignored, so the content appears and vanishes at once, unlike
        // Compose's AnimatedVisibility, which animates both.
        if (visible) composer.inNode(UiNode(composer.context), modifier) { content.invoke(RowScope, composer, 0) }
    }
}

/** Google maps-compose: map properties, map UI settings (the camera position state h30 is in MapUi.kt). */
class fe2(flags: Int, enabled: Boolean)
class ld2(flags: Int, enabled: Boolean)

/** A KFunction (a function reference). */
interface fv1

/** DisposableEffectResult */
fun interface DisposableEffectResult {
    fun dispose()
}

/** Effects: DisposableEffect (a), LaunchedEffect (f). */
object xh5 {
    @JvmStatic fun a(key: Any?, effect: (Any?) -> Any?, composer: UiComposer) {
        val old = composer.K()
        if (old !is Effect || old.key != key) composer.f0(Effect(key) { effect.invoke(RowScope) as? DisposableEffectResult })
    }

    /** Runs the suspend block (a Function2 of scope and continuation) while its key stays. */
    @JvmStatic fun f(block: (Any?, Any?) -> Any?, composer: UiComposer, key: Any?) {
        val old = composer.K()
        if (old !is Effect || old.key != key) {
            val owner = composer.activity
            composer.f0(Effect(key) {
                val job = owner.lifecycleScope.launch {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(this as CoroutineScope, continuation) }
                }
                DisposableEffectResult { job.cancel() }
            })
        }
    }

    private class Effect(val key: Any?, val start: () -> DisposableEffectResult?) : RememberObserver {
        private var result: DisposableEffectResult? = null
        override fun onRemembered() {
            result = start()
        }
        override fun onForgotten() {
            result?.dispose()
        }
    }
}

/** The locals in force at a node. */
class LocalsSnapshot(@JvmField val values: Any) : nz2

/** ManagedActivityResultLauncher: a (launch) starts the intent; it unregisters when forgotten. */
class db2(private val launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>, private val intent: () -> android.content.Intent) : RememberObserver {
    fun a(input: Any?) = launcher.launch(intent())
    override fun onRemembered() {}
    override fun onForgotten() = launcher.unregister()
}
