// SettingsScreenLambda kind 0's list screen (nothing builds it): its view model and composables
// as that branch calls them. They hold their state and draw nothing.
package unnamed

import androidx.lifecycle.ViewModel

/** The list screen's view model: n the items, l and m flags, o whether the banner shows. */
class ue2 : ViewModel() {
    /**
     * Each cell starts at its empty value: no items, and both flags false.
     */
    @JvmField val n = StateCell<Any?>(emptyList<Any?>())
    @JvmField val l = StateCell<Any?>(false)
    @JvmField val m = StateCell<Any?>(false)
    /**
     * A plain val, not a state cell, so the banner choice is fixed at false when the model is
     * built.
     */
    @JvmField val o = false
}

object kl1 {
    /**
     * Each takes the composer and a changed mask, as composables are called; the bodies are empty,
     * so callers get no output and no state change.
     */
    @JvmStatic fun g(flag: Boolean, model: ue2, first: Int, second: Int, composer: UiComposer, changed: Int) {}
    @JvmStatic fun j(model: ue2, onSelect: (Any?) -> Any?, composer: UiComposer, changed: Int) {}
    @JvmStatic fun l(flag: Boolean, items: List<*>, onItem: (Any?) -> Any?, composer: UiComposer, changed: Int) {}
}

/** Kind 3: the overlay's content (nothing). */
class a02(private val model: ue2, private val onDismiss: () -> Any?, private val index: qx2, private val content: uv3<*>, private val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit for any scope, composer or flags, so the overlay shows no content.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any = Unit
}

/** Kind 1: a selected index (kept nowhere). */
class d20(private val index: qx2, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any = Unit
}

/** Kind 0: an item tapped (nothing). */
class pd2(private val model: ue2, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any = Unit
}
