// Stand-in for Groupie's Section (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A group of groups, shown one after another below its header (if one is set). While its groups
 * hold no item, its placeholder (if one is set) is shown in their place. Every change is reported
 * to the observers (the adapter or an enclosing section) as item ranges.
 */
public class Section implements Group, GroupDataObserver {

    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    @Nullable
    private Group header;
    @Nullable
    private Group placeholder;
    // Item count last reported to the observers; needed when a child's change hides or shows the
    // placeholder.
    private int shownCount;

    public Section() {
    }

    public void add(@NonNull Group group) {
        restructure(() -> attach(group));
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        restructure(() -> {
            for (Group group : groups) {
                attach(group);
            }
        });
    }

    /** Replaces the groups, reporting only what differs by the items' isSameAs/hasSameContentAs. */
    public void update(@NonNull Collection<? extends Group> groups) {
        List<Item> before = ItemDiff.flatten(this);
        setChildren(groups);
        List<Item> after = ItemDiff.flatten(this);
        DiffUtil.calculateDiff(new ItemDiff(before, after, false), true).dispatchUpdatesTo(forward);
        shownCount = getItemCount();
    }

    /** Replaces the groups without comparing the new items with the old ones. */
    public void replaceAll(@NonNull Collection<? extends Group> groups) {
        restructure(() -> setChildren(groups));
    }

    public void clear() {
        restructure(() -> setChildren(new ArrayList<Group>()));
    }

    public void setPlaceholder(@NonNull Group placeholder) {
        restructure(() -> {
            if (this.placeholder != null) {
                this.placeholder.unregisterGroupDataObserver(this);
            }
            this.placeholder = placeholder;
            placeholder.registerGroupDataObserver(this);
        });
    }

    public void setHeader(@NonNull Group header) {
        restructure(() -> {
            if (this.header != null) {
                this.header.unregisterGroupDataObserver(this);
            }
            this.header = header;
            header.registerGroupDataObserver(this);
        });
    }

    public void removeHeader() {
        restructure(() -> {
            if (header != null) {
                header.unregisterGroupDataObserver(this);
            }
            header = null;
        });
    }

    private void attach(Group group) {
        children.add(group);
        group.registerGroupDataObserver(this);
    }

    private void setChildren(Collection<? extends Group> groups) {
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        for (Group group : groups) {
            attach(group);
        }
    }

    /** Runs a change of the group list and reports it item by item (items compared by identity). */
    private void restructure(Runnable change) {
        List<Item> before = ItemDiff.flatten(this);
        change.run();
        List<Item> after = ItemDiff.flatten(this);
        DiffUtil.calculateDiff(new ItemDiff(before, after, true), true).dispatchUpdatesTo(forward);
        shownCount = getItemCount();
    }

    private int childItemCount() {
        int count = 0;
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    private boolean showsPlaceholder() {
        return placeholder != null && childItemCount() == 0;
    }

    private int headerItemCount() {
        return header == null ? 0 : header.getItemCount();
    }

    /** The groups shown, in order: the header, then the children or the placeholder. */
    private List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>();
        if (header != null) {
            shown.add(header);
        }
        if (showsPlaceholder()) {
            shown.add(placeholder);
        } else {
            shown.addAll(children);
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        return headerItemCount() + (showsPlaceholder() ? placeholder.getItemCount() : childItemCount());
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int start = 0;
        for (Group child : shownGroups()) {
            int count = child.getItemCount();
            if (position < start + count) {
                return child.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + start + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int start = 0;
        for (Group child : shownGroups()) {
            int position = child.getPosition(item);
            if (position >= 0) {
                return start + position;
            }
            start += child.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.remove(observer);
    }

    /** Start of a child's items within this section, or -1 if the child is not shown. */
    private int offsetOf(Group group) {
        int start = 0;
        for (Group child : shownGroups()) {
            if (child == group) {
                return start;
            }
            start += child.getItemCount();
        }
        return -1;
    }

    /**
     * A child, the header or the placeholder changed by itself. Without a placeholder its ranges
     * are passed on, moved by its offset; with one, the section is reported anew, since the change
     * may hide or show it.
     */
    private boolean passesOn(Group group) {
        if (placeholder == null) {
            return offsetOf(group) >= 0;
        }
        int before = shownCount;
        shownCount = getItemCount();
        forward.onRemoved(0, before);
        forward.onInserted(0, shownCount);
        return false;
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (passesOn(group)) {
            forward.onInserted(offsetOf(group) + positionStart, itemCount);
            shownCount = getItemCount();
        }
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (passesOn(group)) {
            forward.onRemoved(offsetOf(group) + positionStart, itemCount);
            shownCount = getItemCount();
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
        if (passesOn(group)) {
            forward.onChanged(offsetOf(group) + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        if (passesOn(group)) {
            int offset = offsetOf(group);
            forward.onMoved(offset + fromPosition, offset + toPosition);
        }
    }

    /** Reports this section's own ranges to everything observing it. */
    private final ListUpdateCallback forward = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            if (count == 0) return;
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(Section.this, position, count);
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            if (count == 0) return;
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(Section.this, position, count);
            }
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemMoved(Section.this, fromPosition, toPosition);
            }
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            if (count == 0) return;
            for (GroupDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(Section.this, position, count, payload);
            }
        }
    };
}
