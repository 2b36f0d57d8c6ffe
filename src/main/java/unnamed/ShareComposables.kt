package unnamed

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.TextView
import dallelia.thermometer.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The share screen: the place, temperature, time and forecast of AppContext.shareState, and a
 * button that shares them as text.
 */
object ShareComposables {
    @JvmField val content = sb0(-1593310522, true, pc1 { composerObj, _ ->
        val composer = composerObj as UiComposer
        val activity = composer.activity
        val snapshot = AppContext.shareState
        if (snapshot != null) {
            val lines = lines(activity, snapshot)
            lines.forEach { composer.addView(label(composer, it, 18f), null) }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
            composer.addView(label(composer, activity.getString(R.string.share), 18f), hj2.a.with(TagElement("share")).with(ClickElement(true) {
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)))
            }))
        }
        ac4.a
    })

    /** The snapshot's values as lines of text. */
    private fun lines(context: Context, snapshot: ShareSnapshot): List<String> {
        val unit = snapshot.unit
        return listOfNotNull(
            snapshot.placeName,
            snapshot.current?.let { unit.format(it.temperature) },
            snapshot.current?.let { context.getString(R.string.feels_like, unit.format(it.feelsLike)) },
            SimpleDateFormat(snapshot.timePattern, Locale.getDefault()).format(Date(snapshot.time)),
            snapshot.forecast?.takeIf { snapshot.includeForecast }?.let { "↓ ${unit.format(it.low)}  ↑ ${unit.format(it.high)}" },
        )
    }

    private fun label(composer: UiComposer, text: String, sizeSp: Float) = TextView(composer.context).apply {
        this.text = text
        textSize = sizeSp
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, 24, 0, 24)
    }
}
