/*
 * Turns the install referrer broadcast's "referrer" extra into a parameter map and logs it as an
 * "installed" analytics event; onReceive hands the raw string to parseReferrerParams, and any
 * exception is logged rather than thrown.
 */
package dallelia.thermometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.Analytics;

/**
 * Receives the install referrer broadcast and reports it together with its decoded parameters.
 */
public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String referrer = intent.getStringExtra("referrer");
            if (referrer != null) {
                HashMap params = new HashMap();
                params.put("referrer", referrer);
                parseReferrerParams(referrer, params);
                Analytics.logEvent("installed", params);
            }
        }
        catch (Exception e) {
            Analytics.logException(e);
        }
    }

    private static void parseReferrerParams(String referrer, HashMap params) throws UnsupportedEncodingException {
        if (!TextUtils.isEmpty(referrer)) {
            // The whole string is URL-decoded before splitting, so an encoded & or = inside a
            // value also acts as a separator; "a=1&b" gives a→1 and b→"".
            String[] items = URLDecoder.decode(referrer, "UTF-8").split("&");
            for (String item : items) {
                String[] keyValue = item.split("=");
                // Text after a second = is dropped, and a repeated key, including "referrer", is
                // overwritten by the later pair.
                params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
    }
}
