package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sound.CornerItemData;
import com.calvavo.R;

/**
 * Binding of a collapsed corner card (item_corner_collapsed): one variable, the corner shown.
 */
public class CollapsedCornerBinding extends ViewDataBinding {

    @Nullable
    public CornerItemData item;

    public CollapsedCornerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public void setItem(@Nullable CornerItemData item) {
        this.item = item;
    }

    @Nullable
    public CornerItemData getItem() {
        return item;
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
