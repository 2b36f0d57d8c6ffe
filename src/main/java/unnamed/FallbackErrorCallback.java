/*
 * Reports a non-null Adapty error through Analytics.logException and does nothing for a null one.
 */
package unnamed;

import com.adapty.errors.AdaptyError;
import com.adapty.utils.ErrorCallback;

/**
 * Adapty error callbacks; kind 0 reports a failed fallback load.
 */
public final class FallbackErrorCallback implements ErrorCallback {
    private final byte kind;

    public FallbackErrorCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(AdaptyError error) {
        if (error != null) {
            Analytics.logException(error);
        }
    }
}
