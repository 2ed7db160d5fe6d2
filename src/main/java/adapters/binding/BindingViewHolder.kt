package adapters.binding

/** The view-binding view holder of groupie. */
typealias BindingViewHolder<T> = com.xwray.groupie.viewbinding.GroupieViewHolder<T>
