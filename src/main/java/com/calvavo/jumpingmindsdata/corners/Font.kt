package com.calvavo.jumpingmindsdata.corners

/** The type face of a corner's text (mutation.parseFont reads it from the server's key). */
enum class Font {
    REGULAR,
    BOLD,
    SEMI_BOLD,
    ITALICS
}
