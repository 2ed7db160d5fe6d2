package com.calvavo.corners.flow

import app.corners.injection.HiltScreenFragment
import app.navigation.Screen
import app.navigation.ScreenHandler
import app.sound.CornerType

/** The corner's shown name ("Peace", "Morning"). */
fun CornerType.CornerTypeLookup.getCornerName(type: CornerType): String = toDisplayName(type)

/** What tracks the screen being shown. */
fun HiltScreenFragment.screenTracker(): ScreenHandler = appScreenHandler

/** [screen] is the one shown now. */
fun ScreenHandler.trackScreen(screen: Screen) = onScreenStart(screen)
