// Stand-in for play-services-base's GooglePlayServicesUtil (served, but it checks the Play services
// app against Google's signing certificates, which no package on these machines has): Play services
// count as available exactly when a package com.google.android.gms is installed, and the error
// dialog is a plain AlertDialog with the library's own texts. getErrorString, isUserRecoverableError
// and the rest come from the served GooglePlayServicesUtilLight.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.google.android.gms.base.R;

public final class GooglePlayServicesUtil extends GooglePlayServicesUtilLight {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /**
     * errorCode and requestCode are ignored: the dialog always shows the install texts with no
     * button, while the library's fits the error and offers to resolve it.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.common_google_play_services_install_title)
                .setMessage(activity.getString(R.string.common_google_play_services_install_text, appName))
                .setOnCancelListener(cancelListener)
                .create();
    }
}
