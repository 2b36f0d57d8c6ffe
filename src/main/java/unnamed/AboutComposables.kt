/*
 * Builds the About screen's composable content: two headline texts from resources and AppInfo,
 * then one clickable text for each legal page. A click opens the page's address in whatever app
 * handles ACTION_VIEW, started from the screen's activity. Every line goes through centredText, so
 * padding and size are set in one place.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import dallelia.thermometer.R

/**
 * The About screen: the app's name and version, and its privacy policy and terms of service.
 */
object AboutComposables {
    const val PRIVACY_URL = "https://www.app-vendor.example/thermometer-privacy-android/"
    const val TERMS_URL = "https://www.app-vendor.example/thermometer-terms-android/"

    @JvmField val content = ComposableLambda(-1293475071, true, { composerObj: Any?, _: Any? ->
        val composer = composerObj as UiComposer
        val activity = composer.j(l62.a) as Activity
        centredText(composer, xy.N(R.string.app_name, composer), 24)
        // versionName is never null here, since AppInfo stores an empty string when the package
        // lookup fails.
        centredText(composer, AppContext.appInfo().versionName, 16)
        // Each pair ties a label resource to its page address, so adding a page takes one more
        // pair.
        for ((textRes, url) in listOf(R.string.privacy_policy to PRIVACY_URL, R.string.terms_of_service to TERMS_URL)) {
            centredText(composer, xy.N(textRes, composer), 16, do5.l(r86.A(hj2.a, url), true, null, {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                Unit
            }, 0))
        }
        Unit
    })
}

/** A centred text of the given size (sp), padded, with the modifier's tag and click. */
internal fun centredText(composer: UiComposer, text: String?, sizeSp: Int, modifier: Modifier = hj2.a) =
    x44.b(text, m75.E(modifier, 0f, 12f), 0L, ty.A(sizeSp), null, null, 0L, i14(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130548)
