/*
 * Checked exception for billing failures. It keeps the billing response code and the operation
 * name, and toAttributes turns them into a three-entry attribute map that also records whether the
 * process is in the foreground.
 */
package dallelia.thermometer.billing;

import android.app.ActivityManager;

import com.android.billingclient.api.BillingResult;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class BillingException
        extends Exception {
    /**
     * Five response codes, built once when the class loads, that callers can test responseCode
     * against.
     */
    public static final Set RECOVERABLE_CODES = SetsKt.setOf(new Integer[]{-1, 2, 3, 6, 12});
    /**
     * Null when the exception is built from an Exception or a plain message, and toAttributes then
     * reports the code as "none".
     */
    public final Integer responseCode;
    public final String operation;

    public BillingException(Exception e) {
        super(e);
        this.responseCode = null;
        this.operation = "";
    }

    /**
     * The message joins the code, the operation and the debug text. For example, code 3 and op
     * "query" give "Code: 3. Op: query. " followed by the debug message.
     */
    public BillingException(BillingResult billingResult, String operation) {
        super("Code: " + billingResult.getResponseCode() + ". " + "Op: " + operation + ". " + billingResult.getDebugMessage());
        this.responseCode = billingResult.getResponseCode();
        this.operation = operation;
    }

    public BillingException(String message) {
        super(message);
        this.responseCode = null;
        this.operation = "";
    }

    /**
     * Returns code, op and fg attributes. fg is true when this process's importance is visible or
     * lower, so foreground also counts.
     */
    public final Map toAttributes() {
        Integer responseCode = this.responseCode;
        String num = responseCode == null ? null : String.valueOf(responseCode.intValue());
        if (num == null) {
            num = "none";
        }
        Pair codePair = new Pair<>("code", num);
        Pair opPair = new Pair<>("op", this.operation);
        ActivityManager.RunningAppProcessInfo myState = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the new info object with this process's state at this call. So fg
        // reflects the moment the map is built, not the moment the exception was thrown.
        ActivityManager.getMyMemoryState(myState);
        boolean isForeground = myState.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        Pair[] attributes = new Pair[3];
        attributes[0] = codePair;
        attributes[1] = opPair;
        attributes[2] = new Pair<>("fg", String.valueOf(isForeground));
        return MapsKt.mapOf(attributes);
    }
}
