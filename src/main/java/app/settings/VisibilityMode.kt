package app.settings

/**
 * The settings row's kind (1: arrow row, 2: social icons row) as the row layout's visibility mode
 * (0: icon and title, 1: the three social options, 2: switch and title).
 */
fun Int.toVisibilityMode(): Int = when (this) {
    1 -> 0
    2 -> 1
    else -> 2
}
