package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;
import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Binding of the complete-your-profile sheet (list_item_bamw_complete_your_profile): the close icon,
 * the submit button and the three chip containers (age range, education, profession). The layout
 * binds no variables, so there is nothing to execute.
 */
public class ListItemBamwCompleteYourProfileBinding extends ViewDataBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root; the others are found by id.
        VIEW_IDS.put(R.id.iv_close, 1);
        VIEW_IDS.put(R.id.flow_age_range, 2);
        VIEW_IDS.put(R.id.flow_education, 3);
        VIEW_IDS.put(R.id.flow_profession, 4);
        VIEW_IDS.put(R.id.btn_submit, 5);
    }

    public final AppCompatImageView icon;
    public final FlowLayout flowOne;
    public final FlowLayout flowTwo;
    public final FlowLayout flowThree;
    public final MaterialButton actionButton;

    public ListItemBamwCompleteYourProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ListItemBamwCompleteYourProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (AppCompatImageView) bindings[1];
        this.flowOne = (FlowLayout) bindings[2];
        this.flowTwo = (FlowLayout) bindings[3];
        this.flowThree = (FlowLayout) bindings[4];
        this.actionButton = (MaterialButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
