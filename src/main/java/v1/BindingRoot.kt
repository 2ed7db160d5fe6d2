package v1

/** A view binding (androidx.viewbinding). */
typealias BindingRoot = androidx.viewbinding.ViewBinding
