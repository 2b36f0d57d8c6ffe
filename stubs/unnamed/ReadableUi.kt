// Stand-in for Compose (runtime, ui, foundation, material3) under the readable names that
// AppUtils, CalibrationContent and PremiumPaywallContent call, and the RadioButton and Switch of
// the settings screen. It serves them on the UI core (UiRuntime.kt): layout nodes are the core's
// nodes, texts are TextViews, buttons clickable containers, icons ImageViews, a picker an android
// NumberPicker, a radio button and a switch their android views. Backgrounds, a text's colour and
// size, size(), a chosen card and a disabled button show; other colours, sizes, fonts, shapes,
// padding and scrolling are accepted and ignored. Holders that are one thing under several names
// are one class with subclasses for the other names (Java finds the statics through them).
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

// Kotlin function types

fun interface Action0 : () -> Any?
fun interface Action1 : (Any?) -> Any?
interface Action3 : (Any?, Any?, Any?) -> Any?

/** Intrinsics.areEqual */
object Equality {
    @JvmStatic fun same(a: Any?, b: Any?): Boolean = a == b
}

// Composer pieces

/** Composer.Empty's type (gb6 is its short name). */
open class gb6
open class EmptyMarker : gb6()
class EmptySlot : EmptyMarker()

open class ComposerSlots {
    companion object {
        @JvmField val EMPTY: EmptySlot = yc0.a
        @JvmField val empty: EmptySlot = yc0.a
    }
}
class ComposerDefaults : ComposerSlots()

/** The composition locals in scope at a node. */
class LocalMap(@JvmField val values: List<Pair<UiLocal<*>, Any?>>)

/** The restart scope; updateBlock composes its composable again. */
class RestartScope : RecomposeScope() {
    @JvmField var updateBlock: Any? = null
}

/** rememberComposableLambda / composableLambda */
open class ComposableLambdas {
    companion object {
        @JvmStatic fun remember(key: Int, block: Any, composer: UiComposer): ComposableLambda = ComposableLambda(key, true, block)
        @JvmStatic fun create(key: Int, block: Any, composer: UiComposer): ComposableLambda = ComposableLambda(key, true, block)
    }
}

/** The node factory (LayoutNode's constructor). */
class NodeConstructor
open class LayoutNodes {
    companion object {
        @JvmField val FACTORY = NodeConstructor()
        @JvmField val CREATE = FACTORY
        @JvmField val create = FACTORY
    }
}
class LayoutNodeFactory : LayoutNodes()
class UiNodeFactory : LayoutNodes()

object UiNodeContract {
    @JvmField val companion = Any()
}

/** The node setters (measure policy, locals, key hash, modifier): the core takes the value. */
open class NodeSetter
class NodeUpdater : NodeSetter() {
    companion object {
        @JvmStatic fun set(setter: Any?, composer: UiComposer, value: Any?) = composer.setNodeValue(value)
        @JvmStatic fun updateKeyHash(composer: UiComposer) {}
    }
}
open class NodeSetters {
    companion object {
        @JvmField val SET_MEASURE_POLICY = NodeUpdater()
        @JvmField val SET_LOCAL_MAP = NodeUpdater()
        @JvmField val SET_KEY_HASH = NodeUpdater()
        @JvmField val SET_MODIFIER = NodeUpdater()
        @JvmField val measurePolicy: NodeSetter = SET_MEASURE_POLICY
        @JvmField val localMap: NodeSetter = SET_LOCAL_MAP
        @JvmField val keyHash: NodeSetter = SET_KEY_HASH
        @JvmField val modifier: NodeSetter = SET_MODIFIER
        @JvmField val setLayoutDirection = SET_MEASURE_POLICY
        @JvmField val nodeSetter = SET_LOCAL_MAP
        @JvmField val setDensity = SET_KEY_HASH
        @JvmField val setHost = SET_MODIFIER
    }
}
class NodeUpdaters : NodeSetters()

open class NodeUpdates {
    companion object {
        @JvmStatic fun set(setter: Any?, composer: UiComposer, value: Any?) = composer.setNodeValue(value)
        @JvmStatic fun updateIfChanged(setter: Any?, composer: UiComposer, value: Any?) = composer.setNodeValue(value)
        @JvmStatic fun applyDefaultEffect(composer: UiComposer) {}
        @JvmStatic fun apply(hash: Int, composer: UiComposer, setter: Any?, composer2: UiComposer) {}
        @JvmStatic fun update(hash: Int, composer: UiComposer, setter: Any?, composer2: UiComposer) {}

        /** The wheel picker: a NumberPicker over the items; the state keeps the selected index. */
        @JvmStatic fun numberPicker(modifier: Modifier?, items: List<String>, state: SelectionState, initialIndex: Int, flags: Int,
                                    itemModifier: Modifier?, style: Any?, color: Long, composer: UiComposer, changed: Int) {
            if (state.selectedIndex < 0) state.selectedIndex = initialIndex
            val picker = NumberPicker(composer.context)
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = (items.size - 1).coerceAtLeast(0)
            picker.displayedValues = items.toTypedArray()
            picker.value = state.selectedIndex.coerceIn(0, picker.maxValue)
            picker.wrapSelectorWheel = false
            picker.setOnValueChangedListener { _, _, index -> state.selectedIndex = index }
            // The input field shows the selected item (Robolectric's picker shadow leaves it alone).
            (0 until picker.childCount).map { picker.getChildAt(it) }.filterIsInstance<TextView>().forEach { it.text = items.getOrNull(picker.value) }
            composer.addView(picker, modifier)
        }
    }
}
class KeyHashUpdates : NodeUpdates()
class NodeKeys : NodeUpdates()
class PickerUpdates : NodeUpdates()

/** A picker's state: the index of the selected item (a snapshot state). */
open class SelectionState(initialIndex: Int) {
    private val index = SnapshotState(initialIndex)
    var selectedIndex: Int
        get() = index.getValue()
        set(value) = index.setValue(value)
}

// Layout

open class ColumnPolicy : LayoutPolicy(false)
class ColumnMeasurePolicy : ColumnPolicy()
open class RowPolicy : LayoutPolicy(true)
class RowMeasurePolicy : RowPolicy()

open class ColumnPolicies {
    companion object {
        private val policy = ColumnMeasurePolicy()
        @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: UiComposer, changed: Int) = policy
        @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: UiComposer, changed: Int) = policy
    }
}
class ColumnLayout : ColumnPolicies()

open class RowPolicies {
    companion object {
        private val policy = RowMeasurePolicy()
        @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: UiComposer, changed: Int) = policy
        @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: UiComposer, changed: Int) = policy
    }
}
class RowLayout : RowPolicies()

open class HorizontalAlign(@JvmField val bias: Float)
class HorizontalAlignment(bias: Float) : HorizontalAlign(bias)
class VerticalAlignment(@JvmField val bias: Float)

object Alignments {
    @JvmField val START = HorizontalAlignment(-1f)
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment(0f)
    @JvmField val CENTER_VERTICALLY = VerticalAlignment(0f)
    @JvmField val start: HorizontalAlign = START
    @JvmField val centerHorizontally: HorizontalAlign = CENTER_HORIZONTALLY
    @JvmField val centerVertically = CENTER_VERTICALLY
    @JvmField val horizontal: HorizontalAlign = START
    @JvmField val vertical = CENTER_VERTICALLY
}

class Arrangement(@JvmField val name: String)
object Arrangements {
    @JvmField val TOP = Arrangement("Top")
    @JvmField val CENTER = Arrangement("Center")
    @JvmField val top = TOP
    @JvmField val columnArrangement = TOP
    @JvmField val rowArrangement = Arrangement("Start")
}

/** Arrangement.spacedBy */
class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?)

/** spacedBy's alignment lambda. */
class AlignmentFunction(@JvmField val kind: Byte)

/** PaddingValues of a scaffold's content. */
open class ContentPadding(private val topDp: Float, private val bottomDp: Float) {
    fun top() = topDp
    fun bottom() = bottomDp
}

// Modifiers (all but alpha, background and size are accepted and ignored)

fun Modifier?.ui(): UiModifier = when (this) {
    null -> BaseModifier.INSTANCE
    is UiModifier -> this
    else -> ModifierChain(elements)
}

open class EmptyModifier internal constructor() : ModifierChain(emptyList()) {
    companion object {
        @JvmField val INSTANCE: EmptyModifier = BaseModifier.INSTANCE
    }
}
class BaseModifier private constructor() : EmptyModifier() {
    companion object {
        @JvmField val INSTANCE = BaseModifier()
    }
}
class FillModifier : ModifierChain(emptyList())
class AlignModifier(@JvmField val alignment: Any?) : ModifierChain(emptyList())

open class SizeModifiers {
    companion object {
        @JvmField val NONE: UiModifier = BaseModifier.INSTANCE
        @JvmField val FILL_MAX_SIZE = FillModifier()
        @JvmField val FILL_MAX_WIDTH = FillModifier()
        @JvmField val fillSize = FILL_MAX_SIZE
        @JvmField val fillWidth = FILL_MAX_WIDTH
        @JvmStatic fun fullWidth(): UiModifier = FILL_MAX_WIDTH
        @JvmStatic fun wrapContent(m: Modifier?): UiModifier = m.ui()
        @JvmStatic fun widthIn(m: Modifier?, max: Float, mask: Int): UiModifier = m.ui()
        @JvmStatic fun width(m: Modifier?, dp: Float): UiModifier = m.ui()
        @JvmStatic fun height(m: Modifier?, dp: Float): UiModifier = m.ui()
        @JvmStatic fun size(m: Modifier?, dp: Float): UiModifier = m.ui().then(ModifierChain(listOf(SizeElement(dp))))
        /**
         * Padding, width, height, widthIn, wrapContent and clip return the modifier unchanged
         * here, so they add no space, size limit or clipping. Compose's Modifier.padding insets
         * the content, and width and height fix the measured size.
         */
        @JvmStatic fun padding(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier = m.ui()
        @JvmStatic fun paddingEach(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): UiModifier = m.ui()
        @JvmStatic fun paddingSymmetric(m: Modifier?, horizontal: Float, vertical: Float, mask: Int): UiModifier = m.ui()
        @JvmStatic fun paddingAxes(m: Modifier?, horizontal: Float, vertical: Float, mask: Int): UiModifier = m.ui()
        @JvmStatic fun paddingAll(m: Modifier?, dp: Float): UiModifier = m.ui()
        @JvmStatic fun clip(m: Modifier?, shape: Any?): UiModifier = m.ui()
        @JvmStatic fun background(m: Modifier?, color: Long, shape: Any?): UiModifier = m.ui().then(ModifierChain(listOf(BackgroundElement(listOf(color)))))
        /**
         * verticalScroll adds nothing here, so content that overflows cannot be scrolled, unlike
         * in Compose. The state that rememberScroll returns is a plain object, not a ScrollState.
         */
        @JvmStatic fun verticalScroll(m: Modifier?, state: Any?): UiModifier = m.ui()
        @JvmStatic fun rememberScroll(composer: UiComposer): Any = Any()
        @JvmStatic fun alpha(m: Modifier?, alpha: Float): UiModifier = m.ui().then(ModifierChain(listOf(AlphaElement(alpha))))
    }
}
class WidthModifiers : SizeModifiers()
class UiModifierBase : SizeModifiers()
class PaddingModifiers : SizeModifiers()
class Paddings : SizeModifiers()
class GraphicsModifiers : SizeModifiers()
class DrawModifiers : SizeModifiers()
class ClipModifiers : SizeModifiers()
class Backgrounds : SizeModifiers()
class BackgroundModifiers : SizeModifiers()
class ScrollModifiers : SizeModifiers()

/** Modifier materialization: the stand-in's modifiers need none. */
open class ModifierMaterializer {
    companion object {
        @JvmStatic fun materialize(composer: UiComposer, modifier: Modifier?): UiModifier = modifier.ui()
    }
}

// Shapes, borders, colours

open class ShapeSpec
class RoundedShape(@JvmField val radius: Float) : ShapeSpec()
class Border(@JvmField val width: Float, @JvmField val color: Long)

object Shapes {
    @JvmField val CIRCLE = RoundedShape(50f)
    @JvmStatic fun rounded(radius: Float) = RoundedShape(radius)
}

object Borders {
    @JvmStatic fun border(width: Float, color: Long) = Border(width, color)
}

object ColorConstants {
    @JvmField val black = 0xFF000000L shl 32
}

// Text

open class TextUnits {
    companion object {
        @JvmStatic fun sp(value: Int): Long = ty.A(value)
    }
}
class Units : TextUnits()

open class FontWeightSpec(@JvmField val weight: Int) {
    companion object {
        @JvmField val regular = FontWeightSpec(400)
        @JvmField val bold = FontWeightSpec(700)
    }
}
class FontWeightValue(weight: Int) : FontWeightSpec(weight) {
    companion object {
        @JvmField val SEMI_BOLD = FontWeightValue(600)
        @JvmField val BOLD = FontWeightValue(700)
    }
}
object FontWeights {
    @JvmField val strong: FontWeightSpec = FontWeightSpec.bold
}

open class FontFamilySpec(@JvmField val name: String)
class TypefaceFamily(name: String) : FontFamilySpec(name)
object Fonts {
    @JvmField val defaultFamily = FontFamilySpec("default")
}

class TextAlignment(@JvmField val value: Int)
class TextStyleSpec(@JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: Any?, @JvmField val letterSpacing: Long,
                    @JvmField val textAlign: Int, @JvmField val lineHeight: Long, @JvmField val mask: Int)

open class TextBlocks {
    companion object {
        /** Text: a TextView with the text. */
        @JvmStatic fun text(text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?,
                            letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
                            maxLines: Int, minLines: Int, style: Any?, composer: UiComposer, changed: Int, changed1: Int,
                            defaults: Int) {
            composer.addView(TextView(composer.context).apply {
                this.text = text
                if (style is TextStyleSpec) textStyle(style.color, style.fontSize)
                textStyle(color, fontSize)
            }, modifier)
        }
    }
}
class Texts : TextBlocks()
class TextViews : TextBlocks()

open class UiResources {
    companion object {
        @JvmField val RECTANGLE_SHAPE = ShapeSpec()
        @JvmField val rectangleShape = RECTANGLE_SHAPE
        @JvmStatic fun stringResource(id: Int, composer: UiComposer): String = composer.context.getString(id)
        @JvmStatic fun localizedString(id: Int, composer: UiComposer): String = composer.context.getString(id)
        @JvmStatic fun load(id: Int, composer: UiComposer): String = composer.context.getString(id)
    }
}
class StringResources : UiResources()

// Containers and leaves

open class Spacers {
    companion object {
        /**
         * Spacer adds no view here, so it takes up no room, unlike Compose's Spacer, which takes
         * the size its modifier gives.
         */
        @JvmStatic fun spacer(composer: UiComposer, modifier: Modifier?) {}
    }
}
class UiHelpers : Spacers()

open class Boxes {
    companion object {
        /** A Box without content: an empty view. */
        @JvmStatic fun box(modifier: Modifier?, composer: UiComposer, changed: Int) = composer.addView(View(composer.context), modifier)
    }
}
class BoxLayouts : Boxes()

object Surfaces {
    /** Surface: its content in a container. */
    @JvmStatic fun surface(modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, elevation: Float, border: Any?,
                           content: (Any?, Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int) {
        // The colour, shape, border and elevation are ignored, so the container paints no
        // background of its own, unlike Material3's Surface.
        composer.inNode(UiNode(composer.context), modifier) { content.invoke(composer, 0) }
    }
}

/** A clickable container with the content that the block composes: the core's Button (faded while disabled). */
fun uiButton(composer: UiComposer, modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, content: () -> Unit): UiNode =
    composer.inNode(UiNode(composer.context), modifier.ui().then(ModifierChain(listOf(ClickElement(enabled, onClick)))), content)
        .apply { if (!enabled) alpha = 0.38f }

open class ComposeUi {
    companion object {
        @JvmStatic fun materialize(composer: UiComposer, modifier: Modifier?): UiModifier = modifier.ui()

        /** Card: its content in a container; a border marks the card selected (shown in the border's colour). */
        @JvmStatic fun card(modifier: Modifier?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: (Any?, Any?, Any?) -> Any?,
                            composer: UiComposer, changed: Int, defaults: Int) {
            composer.inNode(UiNode(composer.context), modifier) { content.invoke(null, composer, 0) }.showSelected(border != null, (border as? Border)?.color ?: 0L)
        }

        /** RadioButton: a radio view showing selected; without onClick a tap goes to the row around it. */
        @JvmStatic fun radioButton(selected: Boolean, onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                                   composer: UiComposer, changed: Int, defaults: Int) {
            val radio = android.widget.RadioButton(composer.context).apply {
                isChecked = selected
                isClickable = false
            }
            composer.addView(radio, if (onClick == null) modifier else modifier.ui().with(ClickElement(enabled) { onClick.invoke() }))
        }

        /** Switch: a switch view showing checked; a tap hands the other state to onCheckedChange. */
        @JvmStatic fun switchButton(checked: Boolean, onCheckedChange: (Any?) -> Any?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean, colors: Any?,
                                    interactionSource: Any?, composer: UiComposer, changed: Int, defaults: Int) {
            val switch = android.widget.Switch(composer.context).apply { isChecked = checked }
            composer.addView(switch, modifier.ui().with(ClickElement(enabled) { onCheckedChange.invoke(!checked) }))
        }

        /** BackHandler: the activity's back press runs the latest lambda while enabled. */
        @JvmStatic fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: UiComposer, changed: Int, defaults: Int) {
            var handler = composer.rememberedValue()
            if (handler !is BackPressHandler) {
                handler = BackPressHandler(composer)
                composer.updateRememberedValue(handler)
            }
            handler.onBack = onBack
            handler.isEnabled = enabled
        }
    }
}

private class BackPressHandler(private val composer: UiComposer) : OnBackPressedCallback(false), RememberObserver {
    var onBack: (() -> Any?)? = null
    override fun handleOnBackPressed() {
        onBack?.invoke()
    }
    override fun onRemembered() = composer.activity.onBackPressedDispatcher.addCallback(composer.activity, this)
    override fun onForgotten() = remove()
}

// Icons

class VectorIcon(@JvmField val name: String)
class SolidBrush(@JvmField val color: Long)
class CurveToNode(vararg @JvmField val values: Float)
class RelativeReflectiveCurveNode(vararg @JvmField val values: Float)
object PathDefaults {
    @JvmField val fillType = 0
}
object IconCache {
    @JvmField var checkCircle: VectorIcon? = null
}

class VectorPathBuilder(kind: Byte) {
    @JvmField val nodes = ArrayList<Any>()
    /**
     * The path commands are empty and nodes stays empty, unlike Compose's PathBuilder, which
     * records a path node for each call. The icon built from them carries only its name.
     */
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun close() {}
}

class VectorIconBuilder(private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                        tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    fun build() = VectorIcon(name)
    companion object {
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<*>, fill: Any?) {}
    }
}

object IconImage {
    /** Icon: an ImageView named by its content description. */
    @JvmStatic fun draw(icon: VectorIcon, description: String?, modifier: Modifier?, tint: Long, composer: UiComposer, changed: Int, defaults: Int) {
        // No vector is drawn: the ImageView gets no image and the tint is ignored, unlike
        // Compose's Icon, which paints the ImageVector.
        composer.addView(ImageView(composer.context).apply { contentDescription = description }, modifier)
    }
}

// State and effects

/** mutableStateOf */
class MutableValue(initial: Any?) : SnapshotState<Any?>(initial)

object Saveables {
    /** rememberSaveable: the value that init makes, kept in a remember slot. */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: () -> Any?, composer: UiComposer): Any? {
        // The inputs are ignored, and the value lives only in the remember slot. Compose's
        // rememberSaveable saves the value into saved instance state, so it survives recreation of
        // the activity, and it resets the value when the inputs change; this stub does neither.
        var value = composer.rememberedValue()
        if (value === yc0.a) {
            value = init.invoke()
            composer.updateRememberedValue(value)
        }
        return value
    }

    @JvmStatic fun rememberSaveableWithSaver(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: UiComposer, changed: Int): Any? =
        rememberSaveable(inputs, init, composer)
}

/** rememberCoroutineScope's scope: the activity's lifecycle scope. */
class CompositionScope(scope: CoroutineScope) : CoroutineScope by scope

object Effects {
    @JvmStatic fun createCompositionScope(composer: UiComposer) = CompositionScope(composer.activity.lifecycleScope)

    /** DisposableEffect: runs the effect when remembered and its result's dispose when forgotten. */
    @JvmStatic fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: UiComposer) {
        val changed = composer.changed(key)
        val slot = composer.rememberedValue()
        if (changed || slot === yc0.a) composer.updateRememberedValue(DisposableEffectSlot(effect))
    }
}

private class DisposableEffectSlot(private val effect: (Any?) -> Any?) : RememberObserver {
    private var result: Any? = null
    override fun onRemembered() {
        result = effect.invoke(this)
    }
    override fun onForgotten() {
        (result as? Runnable)?.run()
    }
}

object PlatformLocals {
    @JvmField val CONFIGURATION = UiLocal { it.context.resources.configuration }
    @JvmField val VIEW = UiLocal<View> { it.activity.window.decorView }
}

// Pager

class PagerConfig
object PagerConfigs {
    @JvmField val DEFAULT = PagerConfig()
}
class StateSaver

/** PagerState (so0 in ScreenContentLambda): the current page (a snapshot state) and the page count lambda. */
open class so0(initialPage: Int, pageCount: () -> Any?) {
    private val page = SnapshotState(initialPage)
    @JvmField val pageCountState = MutableValue(pageCount)

    fun currentPage(): Int = page.getValue()
    fun pageCount(): Int = ((pageCountState.getValue() as () -> Any?).invoke() as Number).toInt()
    /**
     * The page changes at once in a plain call, unlike Compose's PagerState.scrollToPage, which is
     * a suspending function. The target is clamped to 0..pageCount-1, so 7 with 5 pages gives 4.
     */
    fun scrollToPage(target: Int) = page.setValue(target.coerceIn(0, (pageCount() - 1).coerceAtLeast(0)))
}

class PagerState(initialPage: Int, pageCount: () -> Any?) : so0(initialPage, pageCount) {
    companion object {
        @JvmField val SAVER = StateSaver()
    }
}

/** rememberPagerState's factory. */
class PagerStateFactory(private val initialPage: Int, private val pageCount: () -> Any?) : () -> Any? {
    override fun invoke(): Any = PagerState(initialPage, pageCount)
}

// Kotlin's IntProgression (IntRange) and its iterator

open class IntStepRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) : Iterable<Int> {
    override fun iterator() = IntStepIterator(first, last, step)
}
class IntSpan(first: Int, last: Int, step: Int) : IntStepRange(first, last, step)

class IntStepIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val items = IntProgression.fromClosedRange(first, last, step).iterator()
    @JvmField var hasMore = items.hasNext()

    override fun hasNext() = hasMore
    override fun nextInt(): Int = items.nextInt().also { hasMore = items.hasNext() }
}
