// Part of the Groupie stand-in (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Compares two flat item lists for DiffUtil, by the items' own sameness rules or by identity. */
final class ItemDiff extends DiffUtil.Callback {

    private final List<Item> oldItems;
    private final List<Item> newItems;
    private final boolean byIdentity;

    ItemDiff(List<Item> oldItems, List<Item> newItems, boolean byIdentity) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.byIdentity = byIdentity;
    }

    static List<Item> flatten(@NonNull Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0, n = group.getItemCount(); i < n; i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    static List<Item> flatten(@NonNull Group group) {
        List<Item> items = new ArrayList<>();
        for (int i = 0, n = group.getItemCount(); i < n; i++) {
            items.add(group.getItem(i));
        }
        return items;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = oldItems.get(oldItemPosition);
        Item newItem = newItems.get(newItemPosition);
        return byIdentity ? oldItem == newItem : newItem.isSameAs(oldItem);
    }

    /**
     * No getChangePayload override follows, unlike Groupie's own diff callback, which asks the old
     * item for a payload; here DiffUtil's default null payload makes each changed row rebind in
     * full.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = oldItems.get(oldItemPosition);
        Item newItem = newItems.get(newItemPosition);
        return byIdentity || newItem.hasSameContentAs(oldItem);
    }
}
