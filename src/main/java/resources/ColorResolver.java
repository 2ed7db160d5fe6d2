package resources;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Resolves colour resources for the bindings.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    /** The colour of the resource, for the context's theme. */
    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
