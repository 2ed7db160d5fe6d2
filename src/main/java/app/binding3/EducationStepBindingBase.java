/*
 * Holds the views and the two nullable flags for the education step layout, and leaves flag
 * handling to a concrete binding through two abstract setters. The fields are filled once in the
 * constructor from the slot array the subclass builds.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AbstractLabelBinding;

public abstract class EducationStepBindingBase extends ViewDataBinding  {

    /**
     * Read by executeBindings when bit 0x2 or a full pass is pending. A null value counts as false
     * there.
     */
    @Nullable
    public Boolean mPrimaryFlag;
    @Nullable
    public Boolean mSecondaryFlag;

    /**
     * Each view is stored exactly as given. The subclass decides which mapped slot feeds each
     * parameter.
     */
    public EducationStepBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout content
    , com.google.android.material.button.MaterialButton optionTwo
    , ProgressBar progressOne
    , ProgressBar progressTwo
    , RecyclerView recyclerView
    , com.google.android.material.button.MaterialButton optionOne
    , AbstractLabelBinding heading
    ) {
        // The local field count goes to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.content = content;
        this.optionTwo = optionTwo;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.recyclerView = recyclerView;
        this.optionOne = optionOne;
        this.heading = heading;
    }

    @NonNull
    public final LinearLayout content;
    @Nullable
    public final com.google.android.material.button.MaterialButton optionTwo;
    @NonNull
    public final ProgressBar progressOne;
    @NonNull
    public final ProgressBar progressTwo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton optionOne;
    /**
     * The included heading binding. The subclass calls invalidateAll, hasPendingBindings and
     * executeBindings on it alongside its own.
     */
    @Nullable
    public final AbstractLabelBinding heading;

    public abstract void setPrimaryFlag(@Nullable java.lang.Boolean PrimaryFlag);
    public abstract void setSecondaryFlag(@Nullable java.lang.Boolean SecondaryFlag);
}
