/*
 * Base for handlers of a remote API call. Each carries a type code and is asked, against an
 * ApiConnection, for features, a match, a priority and a release, and is handed failures, errors
 * and results.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ResultHandler {
    public final byte type;

    public ResultHandler(int type) {
        // Only the low eight bits of type are kept.
        this.type = (byte) type;
    }

    public static Status fromRemoteException(RemoteException remoteException) {
        // Turns a remote failure into a Status with code 19 whose message is the exception's
        // simple class name, a colon, and its localized message.
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }

    public abstract ApiFeature[] features(ApiConnection connection);

    public abstract boolean matches(ApiConnection connection);

    public abstract int priority(ApiConnection connection);

    public abstract void onFailure(Status status);

    public abstract void onError(RuntimeException runtimeException);

    public abstract void onResult(CallTracker tracker, boolean z);

    public abstract void release(ApiConnection connection) throws DeadObjectException;
}
