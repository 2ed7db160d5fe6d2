// Stand-in for Groupie's Item (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * One row of a GroupAdapter. Its layout resource doubles as its view type, so items that share a
 * layout share recycled view holders.
 */
public abstract class Item<VH extends GroupieViewHolder> implements Group {

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Whether other stands for the same row as this one (DiffUtil's areItemsTheSame). */
    public boolean isSameAs(@NonNull Item<?> other) {
        return getLayout() == other.getLayout() && equals(other);
    }

    /** Whether other shows exactly what this one shows (DiffUtil's areContentsTheSame). */
    public boolean hasSameContentAs(@NonNull Item<?> other) {
        return equals(other);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position + " of an item");
        }
        return this;
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return item == this ? 0 : -1;
    }

    // An item reports no changes of its own: it is rebound through its parent's update.
    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
    }
}
