// Stand-in for androidx.activity.compose.setContent (the served activity-compose needs the real
// Compose and its compiler plugin): the content runs on the UI stand-in (gb0.a, UiRuntime.kt), with
// the composer of each pass as currentComposer.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.ComposerHolder
import unnamed.UiComposer
import unnamed.gb0

/**
 * Ignores parent, which the library's setContent uses as the parent composition context.
 */
fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    gb0.a(this, { composer: Any?, _: Any? ->
        ComposerHolder.compose(composer as UiComposer, content)
        Unit
    })
}
