package app.home

import app.binding.NewFeatureBindingBase

/** The new-feature sheet's banner (feature_launching_bottom_sheet's imgTopBanner) under its id's name. */
val NewFeatureBindingBase.imgTopBanner get() = bannerImage
