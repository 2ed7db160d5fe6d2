package com.calvavo.corners.feedback

import app.sound.CornerType

/** The corner's shown name ("Peace", "Morning"). */
fun CornerType.CornerTypeLookup.nameOf(type: CornerType): String = toDisplayName(type)
