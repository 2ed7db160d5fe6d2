// Stand-in for Groupie's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding); the Groupie library is not served by any registry here.
package com.xwray.groupie.viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Holder of a BindableItem: keeps the view binding made for its row. */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    @NonNull
    public final T binding;

    public GroupieViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
