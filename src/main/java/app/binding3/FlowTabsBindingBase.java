/*
 * Declares the views and bindable inputs of a layout with tabs, a flow of option chips, a logo, a
 * progress bar and two buttons, plus an included label binding named title. Concrete bindings
 * implement the five abstract setters, and the two getters expose firstBtn and options to callers
 * that use other names for them. Every view field is final and is set once in the constructor.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;

import app.databinding3.AbstractLabelBinding;
import personalinfo.PersonalInfoViewState;

public abstract class FlowTabsBindingBase extends ViewDataBinding  {

    /**
     * A plain String title kept apart from the title label binding below. The two share a name but
     * have different types.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public Boolean mFirstFlag;
    @Bindable
    public Boolean mSecondFlag;
    @Bindable
    public Boolean mThirdFlag;

    /**
     * Stores each view as passed. The subclass chooses which mapped slot goes to which parameter.
     */
    public FlowTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayoutCompat content
    , com.google.android.material.button.MaterialButton firstBtn
    , AppCompatImageView logo
    , FlowLayout options
    , ProgressBar progress
    , MaterialButton secondBtn
    , TabLayout tabs
    , AbstractLabelBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.content = content;
        this.firstBtn = firstBtn;
        this.logo = logo;
        this.options = options;
        this.progress = progress;
        this.secondBtn = secondBtn;
        this.tabs = tabs;
        this.title = title;
    }

    @NonNull
    public final LinearLayoutCompat content;
    @Nullable
    public final com.google.android.material.button.MaterialButton firstBtn;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final FlowLayout options;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    public final MaterialButton secondBtn;
    @NonNull
    public final TabLayout tabs;
    /**
     * The included label binding. It is a separate binding object, not a view.
     */
    @Nullable
    public final AbstractLabelBinding title;

    public abstract void setFirstFlag(@Nullable java.lang.Boolean FirstFlag);
    public abstract void setSecondFlag(@Nullable java.lang.Boolean SecondFlag);
    public abstract void setViewModel(@Nullable PersonalInfoViewState ViewModel);
    public abstract void setThirdFlag(@Nullable java.lang.Boolean ThirdFlag);
    public abstract void setTitle(String Title);

    /** The continue button, under the name the issues screen's helpers give it. */
    public com.google.android.material.button.MaterialButton getFirstButton() {
        // Can return null, because firstBtn is annotated @Nullable.
        return firstBtn;
    }

    /** The chip container of the issues, under the name the issues list gives it. */
    public FlowLayout getTagLayout() {
        // Never null by annotation, since options is @NonNull.
        return options;
    }
}
