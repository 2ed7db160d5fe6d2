package snugglebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.CollapsedCornerBinding;

/** The binding the snuggle mapper names for item_corner_collapsed. */
public class ItemCornerCollapsedBinding extends CollapsedCornerBinding {

    public ItemCornerCollapsedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
