/*
 * One shared map keyed by billing variant; ConcurrentHashMap lets threads read and write it at
 * once and rejects null keys or values.
 */
package unnamed;

import com.adapty.models.AdaptyFlow;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Adapty flow loaded for each paywall placement.
 */
public final class VariantMap {
    public static final Map<BillingVariant, AdaptyFlow> flows = new ConcurrentHashMap<>();

    private VariantMap() {
    }
}
