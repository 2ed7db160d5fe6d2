package items

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Group
import com.xwray.groupie.OnAsyncUpdateListener

/** The groupie adapter the corner screens page their cards with. */
typealias ItemListAdapter<VH> = GroupAdapter<VH>

/** The view holder every groupie item binds into. */
typealias ItemAdapterState = GroupieViewHolder

/** [GroupAdapter.updateAsync] under the name the screens call it by. */
fun GroupAdapter<*>.updateItems(items: List<Group>, detectMoves: Boolean, listener: OnAsyncUpdateListener?) =
    updateAsync(items, detectMoves, listener)

/** An entry of a groupie list (an item or a section). */
typealias GroupItem = Group
