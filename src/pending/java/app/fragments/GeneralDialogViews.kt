package app.fragments

import app.databinding3.NpsBaseBinding

/**
 * The general dialog's views and variables (layout_general_dialog) under the names the dialog gives them.
 */
val NpsBaseBinding.shareButton get() = btnInspire

val NpsBaseBinding.submitButton get() = btnSubmit

val NpsBaseBinding.heartIcon get() = starImage

val NpsBaseBinding.guidelinesRecyclerView get() = rvGuidelines

/** The highlight flag: bound as isLoading, which shows the star image. */
var NpsBaseBinding.loading: Boolean?
    get() = mIsLoading
    set(value) = setIsLoading(value)
