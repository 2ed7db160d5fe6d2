package app.corners.mood

import app.navigation.Screen

/** Leaving the guided screens, or failing to load them, starts the shared flow state over (list, position, selection, loads). */
val ErrorAction = InitialStateReducer

/** A feeling's label (string resource). */
val Feeling.label: Int get() = labelResId

/** A feeling's mood key, before it is lowercased for the request. */
val Feeling.mood: String get() = name

/** A screen's name in events: its route. */
val Screen.name: String get() = route
