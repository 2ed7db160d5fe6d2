package app.adapter

/** Groupie's adapter and view holder under the names the guidelines bottom sheet imports. */
typealias GroupAdapter<VH> = com.xwray.groupie.GroupAdapter<VH>

typealias GroupieViewHolder = com.xwray.groupie.GroupieViewHolder
