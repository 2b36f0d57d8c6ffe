/*
 * Supplies one part of the activity's view-model machinery on demand, chosen by kind. 0 gives the
 * default ViewModelProvider factory, 1 the ViewModelStore, and every other value the default
 * creation extras. Each call reads the activity afresh, and nothing is kept here.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

/**
 * The producers of the paywall's viewModels() lazy: 0 the factory, 1 the store, 2 the extras.
 */
public final class PaywallViewModelProducer implements Function0<Object> {
    private final ComponentActivity activity;
    private final byte kind;

    public PaywallViewModelProducer(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
