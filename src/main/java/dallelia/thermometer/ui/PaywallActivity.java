/*
 * Paywall screen that reads the "place" extra from its launching intent and matches it to a
 * BillingVariant by key. It then passes the chosen variant, inside a PaywallContent, to gb0.a. Its
 * PaywallViewModel comes from a ViewModelLazy whose three producers are PaywallViewModelProducer
 * instances bound to this activity with selectors 0, 1 and 2.
 */
package dallelia.thermometer.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Reflection;

import unnamed.BillingVariant;
import unnamed.PaywallContent;
import unnamed.PaywallViewModelProducer;
import unnamed.gb0;
import androidx.lifecycle.ViewModelLazy;
import unnamed.ComposableLambda;
import unnamed.PaywallViewModel;

public final class PaywallActivity
        extends ComponentActivity {
    public static final int $stable;
    /**
     * Lazy holder, so the view model is created only when it is first read.
     */
    public final ViewModelLazy viewModel;

    static {
        $stable = 0;
    }

    public PaywallActivity() {
        PaywallViewModelProducer factory = new PaywallViewModelProducer(this, (byte)0);
        // The ViewModelLazy is built in the constructor with three producers bound to this activity. Producer 0
        // is the factory argument.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaywallViewModel.class), new PaywallViewModelProducer(this, (byte)1), factory, new PaywallViewModelProducer(this, (byte)2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no "place" extra. In that case no key matches, because
        // String.equals(null) is false.
        String str = this.getIntent().getStringExtra("place");
        // Find the variant whose key matches the requested place.
        EnumEntries entries = BillingVariant.entries;
        Iterator iterator = entries.iterator();
        BillingVariant match = null;
        while (iterator.hasNext()) {
            BillingVariant candidate = (BillingVariant)iterator.next();
            // If two variants share a key, the first one in declaration order wins.
            if (candidate.key.equals(str)) {
                match = candidate;
                break;
            }
        }
        // A missing or unknown place falls back to TOP_NAV instead of failing. For example, a
        // place string that matches no key yields TOP_NAV.
        BillingVariant a = match == null ? BillingVariant.TOP_NAV : match;
        gb0.a(this, new ComposableLambda(1732721999, true, new PaywallContent(this, a, (byte)0)));
    }
}
