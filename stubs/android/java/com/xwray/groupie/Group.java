// Stand-in for Groupie's Group (com.xwray.groupie); the Groupie library is not served by any registry here.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of items in a GroupAdapter: a single Item, or a Section of other groups. */
public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Position of the item inside this group, or -1 if it is not in it. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver observer);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
