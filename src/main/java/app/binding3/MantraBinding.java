/*
 * Concrete binding for the mantra entry screen: it maps twelve view slots, some found by id
 * through VIEW_ID_KEYS and the heading through an included layout, then on each rebind drives
 * button enablement, progress and input state from MantraViewState and the add button's visibility
 * from the personalised flag. Setters store the value, set a dirty bit and request a rebind;
 * executeBindings swaps the bits out under the lock and updates only views whose bits are set. A
 * full rebind (0x8) also fills the heading's fixed title and label.
 */
package app.binding3;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvavo.R;

import app.view.util.ViewUtils;
import mantra.MantraViewState;

public class MantraBinding extends AbstractMantraBinding  {

    /**
     * Twelve slots: slot 0 is the root layout and slot 7 the included include_item_heading_h2
     * binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEW_ID_KEYS;
    static {
        sIncludes.setIncludes(0, new String[]{"include_item_heading_h2"}, new int[]{7}, new int[]{R.layout.include_item_heading_h2});
        // Views without binding tags are located by id and placed in slots 8 to 11.
        VIEW_ID_KEYS = new SparseIntArray();
        VIEW_ID_KEYS.put(R.id.separator_line_left, 8);
        VIEW_ID_KEYS.put(R.id.separator_text, 9);
        VIEW_ID_KEYS.put(R.id.separator_line_right, 10);
        VIEW_ID_KEYS.put(R.id.mantra_recycler_view, 11);
    }

    public MantraBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, VIEW_ID_KEYS));
    }
    private MantraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (app.databinding3.AbstractLabelBinding) bindings[7]
            );
        this.container.setTag(null);
        this.saveButton.setTag(null);
        this.progress.setTag(null);
        this.input.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.addButton.setTag(null);
        this.group.setTag(null);
        setContainedBinding(this.heading);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    // 0x2: mantra, 0x4: personalised, 0x8: full rebind
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by setter calls during
            // this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MantraViewState mantra = isMantra;
        Boolean personalised = isPersonalised;
        boolean personalisedValue = false;
        boolean mantraEditable = false;
        boolean mantraSubmitEnabled = false;
        boolean mantraLoading = false;
        boolean inputEnabled = false;

        // Mask 0xa covers the mantra bit and a full rebind. With a null mantra every derived flag
        // stays false except inputEnabled, which becomes true, so the input is editable while save
        // and add are disabled.
        if ((dirtyFlags & 0xaL) != 0) {
                if (mantra != null) {
                    // read mantra.isMantraLoading
                    mantraLoading = mantra.isLoading();
                    // read mantra.isEditable
                    mantraEditable = mantra.isInTypingMode();
                    // read mantra.isMantraSubmitEnabled
                    mantraSubmitEnabled = mantra.isSubmitEnabled();
                }

                // read !mantra.isMantraLoading
                inputEnabled = !mantraLoading;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                personalisedValue = ViewDataBinding.safeUnbox(personalised);
        }
        // Full-rebind-only work: container setup and the heading's visible flag and fixed strings.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.bindContainer(this.container, true);
            this.heading.setVisible(Boolean.TRUE);
            this.heading.setTitle(getRoot().getResources().getString(R.string.personalise_title));
            this.heading.setLabel(getRoot().getResources().getString(R.string.mantra_sub_title));
        }
        // Example: a loading state with submit disabled disables save, add and the input and
        // passes true to setVisible for the progress bar.
        if ((dirtyFlags & 0xaL) != 0) {
            this.saveButton.setEnabled(mantraSubmitEnabled);
            ViewUtils.setVisible(this.progress, mantraLoading);
            this.input.setEnabled(inputEnabled);
            // The add button takes its enabled state from the mantra's submit flag here and its
            // visibility from personalised below, so the two update independently.
            this.addButton.setEnabled(mantraSubmitEnabled);
            ViewUtils.setGone(this.group, mantraEditable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewUtils.setVisible(this.addButton, personalisedValue);
        }
        // Runs the included heading's pending bindings after the values above have been set on it.
        executeBindingsOn(this.heading);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the included heading has work.
        if (heading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit; every mask in executeBindings
                // includes 0x8, so all views refresh.
                this.dirtyFlags = 0x8L;
        }
        heading.invalidateAll();

        requestRebind();
    }

    @Override
    public void setPersonalised(@androidx.annotation.Nullable Boolean Personalised) {
        this.isPersonalised = Personalised;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setMantra(@androidx.annotation.Nullable MantraViewState Mantra) {
        this.isMantra = Mantra;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.heading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted by id; the typed setters are the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
