/*
 * Holds the two views of the pair layout, a spacer and an icon image, as public final fields set
 * by the subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPairBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VIEW_INDEX = 0;
    public final View spacer;
    public final AppCompatImageView iconView;
    public ViewPairBindingBase(Object component, View parent, int visibility, View spacer, AppCompatImageView iconView) {
        super(component, parent, visibility);
        this.spacer = spacer;
        this.iconView = iconView;
    }
}
