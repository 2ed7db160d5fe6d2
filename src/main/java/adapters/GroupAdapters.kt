package adapters

import com.xwray.groupie.Group
import com.xwray.groupie.OnAsyncUpdateListener

/** The groupie names the bot screen imports from this package. */
typealias GroupAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>
typealias ItemSection = com.xwray.groupie.Section
typealias ItemViewHolder = com.xwray.groupie.GroupieViewHolder

/** Replaces the adapter's items off the main thread's current pass; [commitCallback] runs once they are in. */
fun com.xwray.groupie.GroupAdapter<*>.submitList(items: List<Group>, detectMoves: Boolean, commitCallback: OnAsyncUpdateListener?) =
    updateAsync(items, detectMoves, commitCallback)
