package com.calvavo.home

import feature.prefs.IntListPreferences

/** The launch counts at which a new-feature sheet was shown, under the name HomeFragment reads. */
fun IntListPreferences.getIntList(key: String): ArrayList<Int> = loadIntList(key)

/** The screen a new-feature campaign belongs to (its target route). */
val feature.prefs.AllFeatureDetailItem.screenName: String? get() = target
