// Stand-in for Groupie's GroupieViewHolder (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** View holder of a GroupAdapter; remembers the item bound to it and forwards clicks on the row. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private Item item;

    private boolean forwardsClicks;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener) {
        this.item = item;
        forwardsClicks = onItemClickListener != null;
        if (forwardsClicks) {
            itemView.setOnClickListener(view -> {
                // The holder may have been rebound or recycled since the listener was set.
                if (this.item != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this.item, view);
                }
            });
        }
    }

    void unbind() {
        if (forwardsClicks) {
            itemView.setOnClickListener(null);
            forwardsClicks = false;
        }
        item = null;
    }
}
