/*
 * Applies a font variation settings string to a TextView's typeface and, on API 31 and later,
 * folds in the weight adjustment from dd.a. It keeps the base typeface it builds from and the last
 * typeface it produced. Results are built on one shared Paint and cached in jm.a under the base
 * typeface, the settings and the adjustment. Each success goes to the callback.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

public final class VariableFontApplier {
    public final if0 callback;
    public Typeface appliedTypeface;
    public Typeface baseTypeface;
    public final TextView textView;
    /**
     * Holds the caller's string from the last success, not the string with the adjusted wght axis.
     */
    public String settings;

    public VariableFontApplier(TextView textView, if0 callback) {
        this.textView = textView;

        this.callback = callback;
    }

    public final boolean applyVariationSettings(String fontVariationSettings) {
        String settingsToApply = fontVariationSettings;
        Typeface typeface = this.baseTypeface;
        TextView textView = this.textView;
        Paint paint = textView.getPaint();
        // appliedTypeface is the last result this class produced; if the paint now holds another
        // typeface, that one becomes the new base, so later settings build on it.
        if (this.appliedTypeface != paint.getTypeface()) {
            Log.w("FontVarSettings",
                    "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            typeface = paint.getTypeface();
            this.baseTypeface = typeface;
        }
        // System font weight adjustment from the configuration
        int weightAdjustment;
        // Below API 31 the adjustment is 0; dd.a returning Integer.MAX_VALUE also counts as no
        // adjustment.
        if (Build.VERSION.SDK_INT < 31
                || (weightAdjustment = dd.a(textView.getContext().getResources().getConfiguration())) == Integer.MAX_VALUE) {
            weightAdjustment = 0;
        }
        if (weightAdjustment == Integer.MAX_VALUE) {
            weightAdjustment = 0;
        }

        // The key holds the caller's string, not the adjusted one, plus the adjustment, so the
        // same settings under a different adjustment get separate cache entries.
        im key = new im(typeface, fontVariationSettings, weightAdjustment);
        j92 lruCache = jm.a;
        Typeface result = (Typeface) lruCache.b(key);
        if (result == null) {
            // jm.b is one Paint shared across appliers and created on the first cache miss.
            Paint sharedPaint = jm.b;
            if (sharedPaint == null) {
                sharedPaint = new Paint();
                jm.b = sharedPaint;
            }
            // Example: "'wght' 700" with adjustment 300 gives 1000, while adjustment 400 would
            // give 1100, clamped to 1000. With no wght axis, one is appended at 400 plus the
            // adjustment, so -100 gives 300.
            if (weightAdjustment != 0) {
                FontVariationAxis[] axes;
                if (TextUtils.isEmpty(fontVariationSettings)) {
                    axes = new FontVariationAxis[0];
                } else {
                    axes = FontVariationAxis.fromFontVariationSettings(fontVariationSettings);
                }
                // A null axis array leaves settingsToApply as the caller's string.
                if (axes != null) {
                    // Adds the weight adjustment to the wght axis, clamped to 1..1000
                    boolean found = false;
                    for (int i = 0; i < axes.length; i++) {
                        FontVariationAxis axis = axes[i];
                        if ("wght".equals(axis.getTag())) {
                            float newAxisValue = axis.getStyleValue() + weightAdjustment;
                            float constrainedAxisValue = newAxisValue < 1.0f ? 1.0f : Math.min(newAxisValue, 1000.0f);
                            axes[i] = new FontVariationAxis("wght", constrainedAxisValue);
                            found = true;
                        }
                    }
                    if (!found) {
                        FontVariationAxis[] newAxisArray = new FontVariationAxis[axes.length + 1];
                        System.arraycopy(axes, 0, newAxisArray, 0, axes.length);

                        float newAxisValue = weightAdjustment + 400;
                        float constrainedAxisValue = newAxisValue < 1.0f ? 1.0f : Math.min(newAxisValue, 1000.0f);
                        newAxisArray[axes.length] = new FontVariationAxis("wght", constrainedAxisValue);
                        axes = newAxisArray;
                    }
                    settingsToApply = FontVariationAxis.toFontVariationSettings(axes);
                }
            }
            // Clearing an equal string first makes the next setFontVariationSettings call apply
            // the settings to the newly set typeface instead of treating them as already in place.
            if (Objects.equals(sharedPaint.getFontVariationSettings(), settingsToApply)) {
                sharedPaint.setFontVariationSettings(null);
            }
            sharedPaint.setTypeface(typeface);
            // A true return means the settings took effect, and the paint's resulting typeface is
            // cached. False gives no typeface and caches nothing.
            if (sharedPaint.setFontVariationSettings(settingsToApply)) {
                result = sharedPaint.getTypeface();
                lruCache.c(key, result);
            } else {
                result = null;
            }
        }
        // On success the result becomes appliedTypeface so the next call can detect changes made
        // to the paint elsewhere. On failure appliedTypeface, settings and the callback are left
        // untouched.
        if (result != null) {
            this.appliedTypeface = result;
            this.callback.accept(result);
            this.settings = fontVariationSettings;
            return true;
        }
        return false;
    }
}
