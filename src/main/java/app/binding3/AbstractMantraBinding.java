/*
 * Abstract base for the mantra entry screen binding: it keeps final references to the container,
 * save and add buttons, progress bar, text input, list, a constraint Group and an included heading
 * binding, and declares two nullable variables. MantraBinding builds it from its mapped bindings
 * array and implements the setters, which record the value, mark it dirty and request a rebind.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mantra.MantraViewState;

public abstract class AbstractMantraBinding extends ViewDataBinding {
    // views
    public final android.widget.LinearLayout container;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final android.widget.ProgressBar progress;
    public final com.google.android.material.textfield.TextInputEditText input;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton addButton;
    public final androidx.constraintlayout.widget.Group group;
    public final app.databinding3.AbstractLabelBinding heading;
    // variables
    public Boolean isPersonalised;
    /**
     * Screen state read on each rebind for loading, typing mode and submit enablement; while it is
     * null, all three read as false.
     */
    public MantraViewState isMantra;

  public AbstractMantraBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.LinearLayout container
    , com.google.android.material.button.MaterialButton saveButton
    , android.widget.ProgressBar progress
    , com.google.android.material.textfield.TextInputEditText input
    , androidx.recyclerview.widget.RecyclerView recyclerView
    , com.google.android.material.button.MaterialButton addButton
    , androidx.constraintlayout.widget.Group group
    , android.view.View separatorLineLeft
    , android.view.View separatorLineRight
    , android.widget.TextView separatorText
    , app.databinding3.AbstractLabelBinding heading
  ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.saveButton = saveButton;
        this.progress = progress;
        this.input = input;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
        this.group = group;
        this.heading = heading;
    }
    // variable setters
    public abstract void setPersonalised(@androidx.annotation.Nullable Boolean Personalised);
    /**
     * Setters take nullable values; MantraBinding stores the value before marking it dirty, so the
     * next rebind reads the new value.
     */
    public abstract void setMantra(@androidx.annotation.Nullable MantraViewState Mantra);
}
