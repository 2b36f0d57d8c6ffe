/*
 * Share screen that requires AppContext.shareState to be set before launch. Without it the
 * activity finishes at once instead of passing ShareComposables.content to gb0.a.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import unnamed.gb0;
import unnamed.AppContext;
import unnamed.ShareComposables;

public final class ShareActivity
        extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (AppContext.shareState == null) {
            this.finish();
        } else {
            gb0.a(this, ShareComposables.content);
        }
    }
}
