/*
 * Shows a plain OK message and decides what happens to a screen after a Google Play services error
 * or an unsupported-device notice. The retry listener checks Play services again when the error
 * dialog is cancelled, then either rebuilds the activity or closes it. The unsupported-device
 * listener closes the activity on OK, and each listener holds only the activity it acts on.
 */
package dallelia.thermometer

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil

/** Plain message dialogs. */
object Dialogs {
    /** Shows the message with an OK button; the listener gets the button's click. */
    @JvmStatic fun showMessage(messageRes: Int, activity: Activity, listener: DialogInterface.OnClickListener) {
        // Not cancelable, so back and outside taps cannot dismiss it; the OK button, and with it
        // the listener, is the only way out.
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }
}

/**
 * Cancel listener of the Play services error dialog: checks again, starting the screen over when
 * Play services have become available and closing it otherwise.
 */
class RetryDialogListener(private val activity: Activity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        // The screen is rebuilt only on SUCCESS; any other result code closes it.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) activity.recreate() else activity.finish()
    }
}

/** OK on the "device not supported" message closes the screen. */
class UnsupportedDeviceListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
