package app.fragment

import app.binding.ListScreenBindingBase

// The notifications list's variables under the names the screen gives them.

/** The pull-to-refresh spinner. */
var ListScreenBindingBase.isRefreshing: Boolean?
  get() = refreshing
  set(value) = setRefreshing(value)

/** The loader over the list. */
var ListScreenBindingBase.isLoading: Boolean?
  get() = loading
  set(value) = setLoading(value)
