// Stand-in for Groupie's GroupDataObserver (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** Told of changes inside a group; positions are relative to that group's first item. */
public interface GroupDataObserver {

    void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload);

    void onItemMoved(@NonNull Group group, int fromPosition, int toPosition);
}
