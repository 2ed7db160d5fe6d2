package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Shared base of the small content bindings (check box row, message bubble, progress button,
 * congratulation dialog). Each constructor keeps the views of one of those layouts; the others stay
 * null. The subclasses cast the views to the types their layouts declare.
 */
public abstract class BaseContentBinding extends ViewDataBinding {
    public Object labelView;
    public Object rootLayout;
    public Object imageView;
    public Object button;
    public Object materialButton;
    public Object group;
    public Object progressBar;
    public Object titleView;
    public Object subtitleView;

    /** Bound values the layouts read; no variable of these layouts sets them, so they stay null. */
    public Object text;
    public Object flag;

    /** A check box with its label, in its row. */
    public BaseContentBinding(Object bindingComponent, View root, int localFieldCount, CompoundButton labelView, ViewGroup rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }

    /** An image beside a text. */
    public BaseContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.labelView = labelView;
    }

    /** A button that shows a progress bar while its action runs. */
    public BaseContentBinding(Object bindingComponent, View root, int localFieldCount, Button button, MaterialButton materialButton, Group group, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.materialButton = materialButton;
        this.group = group;
        this.progressBar = progressBar;
    }

    /** A title, a subtitle, an image and a button. */
    public BaseContentBinding(Object bindingComponent, View root, int localFieldCount, Button button, TextView titleView, TextView subtitleView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }
}
