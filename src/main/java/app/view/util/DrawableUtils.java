package app.view.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

/**
 * Drawable and view look-ups that the generated bindings call.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The drawable of a resource, themed by the context (vectors included). */
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The child of rootView with the given id, or null; the root itself is not matched. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
