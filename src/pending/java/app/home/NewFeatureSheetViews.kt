package app.home

import app.binding.NewFeatureBindingBase

/** The sheet's top banner image under the name the sheet reads. */
val NewFeatureBindingBase.imgTopBanner get() = bannerImage
