/*
 * Builds the share screen from AppContext.shareState: lines turns the snapshot into text lines,
 * and content draws each line centred at size 18, then adds a button that sends the same lines,
 * joined by newlines, as plain text. With no snapshot set, nothing is drawn.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import dallelia.thermometer.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The share screen: the place, temperature, time and forecast of AppContext.shareState, and a
 * button that shares them as text.
 */
object ShareComposables {
    @JvmField val content = ComposableLambda(-1593310522, true, { composerObj: Any?, _: Any? ->
        val composer = composerObj as UiComposer
        val activity = composer.j(l62.a) as Activity
        val snapshot = AppContext.shareState
        if (snapshot != null) {
            val lines = lines(activity, snapshot)
            lines.forEach { centredText(composer, it, 18) }
            // The intent is built from the very lines drawn above, so the shared text always
            // matches the screen.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
            // The button's click opens the system chooser over the send intent, titled with the
            // same string the button shows.
            centredText(composer, xy.N(R.string.share, composer), 18, do5.l(r86.A(hj2.a, "share"), true, null, {
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)))
                Unit
            }, 0))
        }
        Unit
    })

    /** The snapshot's values as lines of text. */
    private fun lines(context: Context, snapshot: ShareSnapshot): List<String> {
        val unit = snapshot.unit
        // listOfNotNull drops the absent parts: no place name, no current reading, or a forecast
        // that is missing or not asked for leaves its line out, while the time line is always
        // there.
        return listOfNotNull(
            snapshot.placeName,
            snapshot.current?.let { unit.format(it.temperature) },
            snapshot.current?.let { context.getString(R.string.feels_like, unit.format(it.feelsLike)) },
            SimpleDateFormat(snapshot.timePattern, Locale.getDefault()).format(Date(snapshot.time)),
            snapshot.forecast?.takeIf { snapshot.includeForecast }?.let { "↓ ${unit.format(it.low)}  ↑ ${unit.format(it.high)}" },
        )
    }
}
