/*
 * Shows a background-only splash view and, each time the activity resumes, checks Google Play
 * services availability; on success it starts MainActivity in a fresh task, otherwise it logs the
 * result and shows either the platform's recoverable-error dialog or a device-not-supported
 * message.
 */
package dallelia.thermometer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import dallelia.thermometer.ui.MainActivity;
import unnamed.Analytics;

public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = new View(this);
        setContentView(contentView);
        contentView.setBackground(getResources().getDrawable(R.drawable.background));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking in onResume rather than onCreate reruns the test whenever the activity returns
        // to the foreground, such as after the error dialog closes.
        if (checkGooglePlayServices())
            launchMainActivity();
    }

    private void launchMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes this activity from the back stack, so Back from
        // MainActivity does not return to the splash.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        overridePendingTransition(0, 0);
    }

    private boolean checkGooglePlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            Analytics.logEventPairs("GooglePlayServices unsuccessful check",
                    "ConnectionResult", String.valueOf(resultCode),
                    "ErrorString", GooglePlayServicesUtil.getErrorString(resultCode),
                    "Model", Build.MODEL,
                    "AndroidVersion", Build.VERSION.RELEASE);
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 1001, new RetryDialogListener(this)).show();
            else {
                Analytics.logError("GooglePlayServices is not supported");
                Dialogs.showMessage(R.string.device_not_supported, this, new UnsupportedDeviceListener(this));
            }
            // Returning false keeps onResume from launching MainActivity while a dialog is
            // showing.
            return false;
        }
        return true;
    }
}
