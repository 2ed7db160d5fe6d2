package app.view.util;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.calvavo.R;

/**
 * Binding adapters for visibility, backgrounds, sizes and margins that the generated bindings call.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shown when visible is true, otherwise gone. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Gone when gone is true, otherwise shown. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Invisible (keeping its space) when hidden is true, otherwise shown. */
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /** Invisible (keeping its space) when invisible is true, otherwise shown. */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /** Shown with the value set, gone when it is null. */
    public static void setVisibleIfNotNull(View view, Object value) {
        setVisible(view, value != null);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** The text size in scaled pixels. */
    public static void setTextSizeSp(TextView view, int sizeSp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** Leaves the current image when the drawable is null. */
    public static void setImageDrawableIfNotNull(ImageView view, Drawable drawable) {
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }

    public static void enableNestedScrolling(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }

    public static void setTopMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = Math.round(margin);
            view.setLayoutParams(params);
        }
    }

    public static void setBottomMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = Math.round(margin);
            view.setLayoutParams(params);
        }
    }

    /** Over-scrolling (the edge glow) always on, or off. */
    public static void enableOverScroll(View view, boolean enabled) {
        view.setOverScrollMode(enabled ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }

    public static void enableOverScrollAlt(View view, boolean enabled) {
        enableOverScroll(view, enabled);
    }

    public static void enableScrollingHelper(View view, boolean enabled) {
        enableNestedScrolling(view, enabled);
    }

    public static void setNestedScrollingEnabledInjected(View view, boolean enabled) {
        enableNestedScrolling(view, enabled);
    }

    /** The image keeps its aspect ratio within the view's bounds (the guided corners' icons). */
    public static void applyImageOption(android.widget.ImageView view, boolean enabled) {
        view.setAdjustViewBounds(enabled);
    }

    /** The highlight is the view's selected state. */
    public static void setHighlighted(View view, boolean highlighted) {
        view.setSelected(highlighted);
    }

    /** Keeps the view clear of the home screen's bottom navigation bar. */
    public static void addBottomNavMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin =
                    view.getResources().getDimensionPixelSize(R.dimen.home_bottom_nav_height);
            view.setLayoutParams(params);
        }
    }

    /** The same constant adapters under the names the mantra and profile bindings call. */
    public static void bindContainer(View view, boolean enabled) {
        enableNestedScrolling(view, enabled);
    }

    public static void showOverScrollHint(View view, boolean enabled) {
        enableOverScroll(view, enabled);
    }

    /** The same margin, in pixels, on every side. */
    public static void setLayoutMargin(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int px = Math.round(margin);
            ((ViewGroup.MarginLayoutParams) params).setMargins(px, px, px, px);
            view.setLayoutParams(params);
        }
    }

    /**
     * The message to show for a failed call: the server's error message when it sent one, else the
     * throwable's own message, else a general one.
     */
    public static String getErrorMessageFor(Throwable throwable) {
        if (throwable instanceof com.calvavo.core.network.CalvaVoApiError) {
            String serverMessage = ((com.calvavo.core.network.CalvaVoApiError) throwable).getErrorMessage();
            if (serverMessage != null && !serverMessage.isEmpty()) {
                return serverMessage;
            }
        }
        if (throwable != null && throwable.getLocalizedMessage() != null) {
            return throwable.getLocalizedMessage();
        }
        return "Something went wrong. Please try again once.";
    }
}
