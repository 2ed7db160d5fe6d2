package app.fragment

import app.binding.ListScreenBindingBase

/**
 * The notifications list binding's variables under the names its state binder gives them.
 */
var ListScreenBindingBase.isRefreshing: Boolean?
    get() = refreshing
    set(value) = setRefreshing(value)

var ListScreenBindingBase.isLoading: Boolean?
    get() = loading
    set(value) = setLoading(value)
