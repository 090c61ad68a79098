/*
 * Static pass-throughs to TextView's auto-size and font-variation methods. Each forwards its
 * arguments unchanged and returns what the TextView returns. The TextView methods they call need
 * API level 26 or later at run time.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompat {
    public static int getAutoSizeGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    /**
     * The boolean is TextView's own report of whether the settings took effect.
     */
    public static boolean setFontVariationSettings(TextView textView, String fontVariationSettings) {
        return textView.setFontVariationSettings(fontVariationSettings);
    }

    /**
     * unit is a TypedValue dimension unit, such as COMPLEX_UNIT_SP, applied to the min, max and
     * granularity values.
     */
    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int minTextSize, int maxTextSize, int granularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, granularity, unit);
    }

    /**
     * The preset sizes are read in the given unit, as in the configuration variant.
     */
    public static void setAutoSizeTextTypeUniformWithPresetSizes(TextView textView, int[] presetSizes, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }
}
