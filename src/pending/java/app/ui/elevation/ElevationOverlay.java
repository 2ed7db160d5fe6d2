package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import com.calvavo.R;

import graphics.ColorMath;

import theme.ThemeUtils;

import app.view.util.ViewUtils;

/**
 * Tints theme surfaces by elevation. The colors and the enabled flag are resolved once, when the
 * object is built.
 */
public class ElevationOverlay {
        public final boolean enabled;
        public final float density;
        public final int backgroundColor;
        public final int surfaceColor;
        public final int accentColor;
        /**
         * round(255 * 0.02) = round(5.1) = 5, so the accent layer is about 2% opaque.
         */
        public static final int OVERLAY_ACCENT_COLOR_ALPHA =
            (int) Math.round(255.00000000000003 * 0.02);
    /**
     * A missing theme attribute falls back to disabled (false) or to color 0.
     */
    public ElevationOverlay(Context context) {
        this.enabled = ThemeUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.backgroundColor =
            ViewUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor =
            ViewUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ViewUtils.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Overlays the background color for the given surface color at the given elevation.
     *
     * <p>If the overlay is disabled or the surface color is not the theme's colorSurface, the
     * surface color will be returned unaltered.
     *
     * @param overlaySurfaceColor the surface color to overlay
     * @param elevation the elevation in pixels at which to compute the overlay
     * @return the composited color or the surface color.
     */
    public int compositeOverlay(int overlaySurfaceColor, float elevation) {
        // Only colorSurface is tinted. Alpha is forced to 255 before comparing, so translucent
        // variants of it still match.
        if (!enabled || ColorMath.setAlphaComponent(overlaySurfaceColor, 255) != surfaceColor) {
        return overlaySurfaceColor;
      }

      float overlayAlphaFraction = 0;
      // A zero density would divide by zero, and a non-positive elevation gets no overlay. Either
      // case leaves the fraction at 0.
      if (density > 0 && elevation > 0) {
        // Example: 8px at density 2 is 4dp. ln(1 + 4) * 4.5 + 2 ≈ 9.24, which gives 0.0924. The
        // result is capped at 1.
        overlayAlphaFraction =
            Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2.0f) / 100.0f, 1.0f);
      }

      // Saved so the result keeps the caller's surface alpha.
      int surfaceAlpha = Color.alpha(overlaySurfaceColor);
      int opaqueSurfaceColor = ColorMath.setAlphaComponent(overlaySurfaceColor, 255);
      int backgroundOverlayColor =
          ViewUtils.withAlphaFactor(
              opaqueSurfaceColor, backgroundColor, overlayAlphaFraction);

      // Color.TRANSPARENT is 0, the same as the unresolved default, so a missing accent attribute
      // skips this layer.
      if (overlayAlphaFraction > 0.0f && accentColor != Color.TRANSPARENT) {
        backgroundOverlayColor =
            ColorMath.compositeARGB(
                ColorMath.setAlphaComponent(accentColor, OVERLAY_ACCENT_COLOR_ALPHA),
                backgroundOverlayColor);
      }

      // Puts back the original alpha after compositing on the opaque color.
      return ColorMath.setAlphaComponent(backgroundOverlayColor, surfaceAlpha);
    }

}
