/*
 * Ripple-color helpers for ColorStateList. toRippleColor builds a two-entry list, selected and
 * then everything else, each taken from a pressed state with its alpha doubled. validateColor
 * turns null into transparent and warns on older API levels. isEnabledAndInteractive checks a
 * drawable state array.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.graphics.ColorMath;

public class StateColors {

    public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static ColorStateList toRippleColor(ColorStateList colorStateList) {
        // ColorStateList tries entries in order, so the selected entry has to come before the
        // StateSet.NOTHING fallback or it would never be chosen.
        int[][] stateSet = new int[2][];
        int[] colors = new int[2];

        stateSet[0] = SELECTED_STATE;
        colors[0] = getRippleColorForState(colorStateList, SELECTED_PRESSED_STATE);

        stateSet[1] = StateSet.NOTHING;
        colors[1] = getRippleColorForState(colorStateList, PRESSED_STATE);

        return new ColorStateList(stateSet, colors);
    }

    /**
     * A null list gives color 0, which stays fully transparent. Otherwise the state's color, or
     * the default if the state has none, gets doubled alpha capped at 255. For example, alpha 64
     * becomes 128 and alpha 200 becomes 255.
     */
    public static int getRippleColorForState(ColorStateList colorStateList, int[] state) {
        int rippleColor = 0;
        if (colorStateList != null) {
            rippleColor = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        }
        return ColorMath.withAlpha(rippleColor, Math.min(Color.alpha(rippleColor) * 2, 255));
    }

    public static final String TAG = StateColors.class.getSimpleName();

    public static ColorStateList validateColor(@Nullable ColorStateList color) {
        // A null input yields a single-color transparent list, so callers get a non-null list.
        if (color == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // On API 27 or earlier, warn when the default color is transparent but the
        // enabled/pressed color is not
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(color.getDefaultColor()) == 0
                && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
                    + " ripple animations.");
        }
        return color;
    }

    /**
     * True only when state_enabled and at least one of focused, pressed or hovered appear. For
     * example, {enabled, pressed} gives true, while {enabled} alone or an empty array gives false.
     */
    public static boolean isEnabledAndInteractive(@NonNull int[] state) {
        boolean enabled = false;
        boolean interactive = false;
        for (int item : state) {
            if (item == android.R.attr.state_enabled) {
                enabled = true;
            }
            if (item == android.R.attr.state_focused
                    || item == android.R.attr.state_pressed
                    || item == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        return enabled && interactive;
    }
}
