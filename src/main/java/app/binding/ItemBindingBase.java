/*
 * Stores up to three views in fields typed Object, so callers must cast them back; each of the
 * three constructors fills a different subset.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.databinding3.AbstractLabelBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    public final Object viewOne;
    /**
     * viewTwo and viewThree are not final, so unlike viewOne they can be reassigned after
     * construction.
     */
    public Object viewTwo;
    public Object viewThree;

    public ItemBindingBase(Object component, View parent, int visibility, View viewOne, View viewTwo, View viewThree) {
        super(component, parent, visibility);
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }

    /**
     * Only viewOne is set; viewTwo and viewThree stay null.
     */
    public ItemBindingBase(Object component, View parent, int visibility, TextView viewOne) {
        super(component, parent, visibility);
        this.viewOne = viewOne;
    }

    /**
     * viewTwo holds a binding rather than a view, and viewThree stays null.
     */
    public ItemBindingBase(Object component, View parent, int visibility, AppCompatImageView viewOne, AbstractLabelBinding viewTwo) {
        super(component, parent, visibility);
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }
}
