/*
 * Declares the inspire wall limit view's references: a description text, a subtitle text, an
 * action button and an included header binding. It also holds the description, subtitle and click
 * listener, which a subclass stores through its abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.databinding3.TextActionBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InspireWallLimitBinding extends ViewDataBinding {

    public final AppCompatTextView tvDescription;

    public final MaterialButton btnInspire;

    public final AppCompatTextView tvSubtitle;

    /**
     * This is a nested binding, so the subclass must invalidate it and run it together with its
     * own views.
     */
    public final TextActionBinding header;

    /**
     * Set through setClickListener; the subclass passes it on to the header binding.
     */
    public View.OnClickListener clickListener;

    public String description;

    public String subtitle;

    public InspireWallLimitBinding(Object component, View view, int i,
                                   AppCompatTextView tvDescription,
                                   AppCompatTextView tvSubtitle,
                                   MaterialButton btnInspire,
                                   TextActionBinding header,
                                   AppCompatImageView ivImageLimit,
                                   AppCompatTextView tvTitle) {
        super(component, view, i);

        this.tvDescription = tvDescription;
        this.btnInspire = btnInspire;
        this.header = header;
        this.tvSubtitle = tvTitle;
    }

    public abstract void setDescription(String description);
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubtitle(String subtitle);
}
