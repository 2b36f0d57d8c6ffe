// Stand-in for androidx.compose.runtime.currentComposer: the UI stand-in's composer of the pass
// that is running (set by the setContent stand-in).
package androidx.compose.runtime

import unnamed.UiComposer

val currentComposer: UiComposer
    get() = ComposerHolder.current ?: error("currentComposer read outside composition")

object ComposerHolder {
    internal var current: UiComposer? = null

    fun compose(composer: UiComposer, content: () -> Unit) {
        val outer = current
        current = composer
        try {
            content()
        } finally {
            current = outer
        }
    }
}
