package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

/**
 * Binding of one line of the adviser guidelines list (list_item_guideline): the guideline's title
 * and its description, which the guidelines adapter fills. The layout binds no variables, so there
 * is nothing to execute.
 */
public class ListItemGuidelineBinding extends ViewDataBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root; the others are found by id.
        VIEW_IDS.put(R.id.title_view, 1);
        VIEW_IDS.put(R.id.tv_description, 2);
    }

    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;

    public ListItemGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ListItemGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (AppCompatTextView) bindings[1];
        this.descriptionView = (AppCompatTextView) bindings[2];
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
