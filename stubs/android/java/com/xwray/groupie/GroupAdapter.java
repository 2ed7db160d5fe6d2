// Stand-in for Groupie's GroupAdapter (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of groups: the items of all groups, one after another. Each
 * item's layout is its view type; the holder is made by the item and bound to it.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private OnItemClickListener onItemClickListener;
    // The item whose view type was asked for last; the holder for that type is made from it.
    @Nullable
    private Item lastItemForViewType;
    // Bumped by each updateAsync, so that only the latest pending one is applied.
    private int asyncGeneration;

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        groups.add(group);
        group.registerGroupDataObserver(groupObserver);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    /** Puts the group at the given index of the group list. */
    public void add(int index, @NonNull Group group) {
        groups.add(index, group);
        group.registerGroupDataObserver(groupObserver);
        notifyItemRangeInserted(offsetOf(group), group.getItemCount());
    }

    /** Takes the group out of the group list; a group not in it changes nothing. */
    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = offsetOf(group);
        groups.remove(index);
        group.unregisterGroupDataObserver(groupObserver);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    /** Takes every group out of the adapter. */
    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(groupObserver);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /** The group at the given index of the group list. */
    @NonNull
    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(groupObserver);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    /** Replaces all groups, reporting only the items that differ (moves detected). */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Item> before = ItemDiff.flatten(groups);
        setGroups(newGroups);
        List<Item> after = ItemDiff.flatten(groups);
        DiffUtil.calculateDiff(new ItemDiff(before, after, false), detectMoves).dispatchUpdatesTo(this);
    }

    /**
     * Like update, but applied later on the main thread; the listener is told once the new groups
     * are in place. A later call supersedes one that is still pending.
     */
    public void updateAsync(@NonNull List<? extends Group> newGroups, boolean detectMoves,
                            @Nullable OnAsyncUpdateListener onAsyncUpdateListener) {
        List<Group> snapshot = new ArrayList<>(newGroups);
        int generation = ++asyncGeneration;
        mainHandler.post(() -> {
            if (generation != asyncGeneration) {
                return;
            }
            update(snapshot, detectMoves);
            if (onAsyncUpdateListener != null) {
                onAsyncUpdateListener.onUpdateComplete();
            }
        });
    }

    private void setGroups(Collection<? extends Group> newGroups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(groupObserver);
        }
        groups.clear();
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(groupObserver);
        }
    }

    /** Adapter position of the group's first item, or -1 if the group is not here. */
    private int offsetOf(Group group) {
        int start = 0;
        for (Group candidate : groups) {
            if (candidate == group) {
                return start;
            }
            start += candidate.getItemCount();
        }
        return -1;
    }

    @NonNull
    Item itemAt(int position) {
        int start = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = itemAt(position);
        lastItemForViewType = item;
        return item.getLayout();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewType != null && lastItemForViewType.getLayout() == viewType) {
            return lastItemForViewType;
        }
        for (int i = 0, n = getItemCount(); i < n; i++) {
            Item item = itemAt(i);
            if (item.getLayout() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("No item of view type " + viewType + " in the adapter");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item item = itemAt(position);
        holder.bind(item, onItemClickListener);
        item.bind(holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        holder.unbind();
    }

    private final GroupDataObserver groupObserver = new GroupDataObserver() {
        @Override
        public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
            int offset = offsetOf(group);
            if (offset >= 0) notifyItemRangeInserted(offset + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
            int offset = offsetOf(group);
            if (offset >= 0) notifyItemRangeRemoved(offset + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
            int offset = offsetOf(group);
            if (offset >= 0) notifyItemRangeChanged(offset + positionStart, itemCount, payload);
        }

        @Override
        public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
            int offset = offsetOf(group);
            if (offset >= 0) notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    };
}
