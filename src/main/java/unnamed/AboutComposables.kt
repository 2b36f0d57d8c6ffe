package unnamed

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.TextView
import dallelia.thermometer.R

/**
 * The About screen: the app's name and version, and its privacy policy and terms of service.
 */
object AboutComposables {
    const val PRIVACY_URL = "https://www.app-vendor.example/thermometer-privacy-android/"
    const val TERMS_URL = "https://www.app-vendor.example/thermometer-terms-android/"

    @JvmField val content = sb0(-1293475071, true, pc1 { composerObj, _ ->
        val composer = composerObj as UiComposer
        val activity = composer.activity
        composer.addView(label(composer, activity.getString(R.string.app_name), 24f), null)
        composer.addView(label(composer, AppContext.appInfo().versionName, 16f), null)
        for ((textRes, url) in listOf(R.string.privacy_policy to PRIVACY_URL, R.string.terms_of_service to TERMS_URL)) {
            val link = label(composer, activity.getString(textRes), 16f)
            composer.addView(link, hj2.a.with(TagElement(url)).with(ClickElement(true) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }))
        }
        ac4.a
    })

    private fun label(composer: UiComposer, text: String, sizeSp: Float) = TextView(composer.context).apply {
        this.text = text
        textSize = sizeSp
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, 24, 0, 24)
    }
}
