package app.view.util;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Binding adapters of the inspire screens: visibility and round images.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shown when visible is true, otherwise gone. */
    public static void isVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shown when shown is true, otherwise invisible (keeping its space). */
    public static void makeInvisibleUnlessTrue(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    /** Clips an image to a circle; a view that draws no shaped image keeps its look. */
    public static void setRoundImage(View view, boolean round) {
        if (round && view instanceof ShapeableImageView) {
            ShapeableImageView image = (ShapeableImageView) view;
            image.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                    .setAllCornerSizes(new RelativeCornerSize(0.5f))
                    .build());
        }
    }

    public static void enableNestedScrolling(View view, boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(view, enabled);
    }
}
