/*
 * Builds a consent form from the resources cached in consentForm and posts it for display. The
 * dependency graph is wired from the fields of the component that dependencyProvider returns.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final cp3 dependencyProvider;
    public final gk0 executor;
    public final AtomicReference consentForm = new AtomicReference();
    public final AtomicReference pendingForm = new AtomicReference();

    public ConsentFormLoader(cp3 dependencyProvider, gk0 executor) {
        this.dependencyProvider = dependencyProvider;
        this.executor = executor;
    }

    public final void loadAndShowForm() {
        hj5 resources = (hj5)this.consentForm.get();
        // Nothing is built until resources are stored in consentForm; until then the method only
        // logs an error.
        if (resources == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
            return;
        }
        db5 component = (db5)((me3)this.dependencyProvider.j()).b;
        er2 rootProvider = (er2)component.b;
        bg6 cachedFactory = bg6.a(new cp3(rootProvider, (byte) 22));
        er2 resourcesProvider = new er2(resources);
        // formHolder is handed to formLoader before the presenter factory exists and receives that
        // factory afterwards, which lets the two refer to each other.
        a96 formHolder = new a96();
        er2 sharedProvider = (er2)component.b;
        bg6 loaderDependency = (bg6)component.f;
        kf5 loaderConfig = (kf5)component.i;
        bg6 sharedDependency = (bg6)component.c;
        k8 formLoader = new k8(sharedProvider, cachedFactory, loaderDependency, loaderConfig, formHolder, sharedDependency);
        kg5 loaderFactory = new kg5(cachedFactory, formLoader, (byte) 2);
        bg6 presenterDependency = (bg6)component.d;
        bg6 callbackDependency = (bg6)component.g;
        bg6 presenterFactory = bg6.a(new pb0(sharedProvider, presenterDependency, cachedFactory, sharedDependency, resourcesProvider, loaderFactory, callbackDependency));
        if (((bg6)formHolder.b) == null) {
            formHolder.b = presenterFactory;
            // The form is taken from formHolder, flagged with m = true, and posted to jn5.a inside
            // an ed1 that also carries this loader.
            ai5 form = (ai5)formHolder.j();
            form.m = true;
            jn5.a.post(new ed1(this, form, (byte) 11));
            return;
        }
        eg4.l();
    }
}
