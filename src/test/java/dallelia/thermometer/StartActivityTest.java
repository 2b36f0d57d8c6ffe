/*
 * These tests check StartActivity's gate on Google Play services. With no package of that name
 * installed, starting the activity shows the error dialog and starts nothing. Once a PackageInfo
 * with that package name is installed in the shadow package manager, it starts MainActivity with
 * NEW_TASK and CLEAR_TASK and shows no dialog.
 */
package dallelia.thermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import dallelia.thermometer.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void withoutPlayServicesShowsTheErrorDialogAndStartsNothing() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Get Google Play services", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withPlayServicesStartsTheMainScreenInANewTask() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // The package must be installed before setupActivity, because the check runs while the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared exactly, so any additional flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
