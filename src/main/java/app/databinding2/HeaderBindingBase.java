/*
 * Holds the header's root layout, title view and title variable for the concrete binding. The
 * shield image is passed in but not kept, and setTitle is left to the subclass to mark the title
 * dirty.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;
    public String title;

    public HeaderBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout root2, AppCompatImageView imgShield,
                                AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = root2;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);
}
