/*
 * Abstract base for the expanded image layout, holding the close button, the empty frame and view,
 * and the expanded image as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ExpandedImageBinding extends ViewDataBinding {

    public final FloatingActionButton closeFab;
    public final FrameLayout emptyFrame;
    public final View emptyView;
    public final ShapeableImageView expandedImage;

    /**
     * The closeImage argument is stored as closeFab; the other arguments are stored under their
     * own names.
     */
    public ExpandedImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FloatingActionButton closeImage,
            FrameLayout emptyFrame,
            View emptyView,
            ShapeableImageView expandedImage) {
        super(bindingComponent, root, localFieldCount);
        this.closeFab = closeImage;
        this.emptyFrame = emptyFrame;
        this.emptyView = emptyView;
        this.expandedImage = expandedImage;
    }
}
