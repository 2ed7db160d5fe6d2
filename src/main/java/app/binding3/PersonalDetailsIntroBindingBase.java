/*
 * Holds the views of the personal-details intro layout and the bindable selected flag, and leaves
 * the setter to a concrete binding. All view fields are final and are set once in the constructor
 * from the subclass's mapped slots.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.databinding3.AbstractLabelBinding;

public abstract class PersonalDetailsIntroBindingBase extends ViewDataBinding  {

    @Bindable
    public Boolean mSelected;

    /**
     * Stores each view as given. Which mapped slot feeds which parameter is chosen by the
     * subclass.
     */
    public PersonalDetailsIntroBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout content
    , com.google.android.material.button.MaterialButton backButton
    , androidx.appcompat.widget.AppCompatImageView icon
    , MaterialButton continueBtn
    , TextView subtitle
    , AbstractLabelBinding heading
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.content = content;
        this.backButton = backButton;
        this.icon = icon;
        this.continueBtn = continueBtn;
        this.subtitle = subtitle;
        this.heading = heading;
    }

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final com.google.android.material.button.MaterialButton backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final MaterialButton continueBtn;
    @NonNull
    public final TextView subtitle;
    /**
     * The included heading binding. The subclass rebinds, checks and invalidates it together with
     * itself.
     */
    @Nullable
    public final AbstractLabelBinding heading;

    public abstract void setSelected(@Nullable java.lang.Boolean Selected);
}
