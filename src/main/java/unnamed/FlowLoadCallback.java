/*
 * Stores the outcome of an Adapty flow load for one billing placement. A success puts the flow
 * into VariantMap.flows under that placement, replacing any earlier one, and an error is reported
 * through Analytics.
 */
package unnamed;

import com.adapty.models.AdaptyFlow;
import com.adapty.utils.AdaptyResult;
import com.adapty.utils.ResultCallback;

/**
 * Adapty result callbacks; kind 1 keeps the loaded flow of a placement in VariantMap.flows.
 */
public final class FlowLoadCallback implements ResultCallback<AdaptyFlow> {
    private final BillingVariant placement;
    private final byte kind;

    public FlowLoadCallback(BillingVariant placement, byte kind) {
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void onResult(AdaptyResult<? extends AdaptyFlow> result) {
        // Any result that is neither a success nor an error is ignored.
        if (result instanceof AdaptyResult.Success) {
            VariantMap.flows.put(placement, ((AdaptyResult.Success<? extends AdaptyFlow>) result).getValue());
        } else if (result instanceof AdaptyResult.Error) {
            Analytics.logException(((AdaptyResult.Error) result).getError());
        }
    }
}
