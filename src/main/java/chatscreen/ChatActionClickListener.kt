package chatscreen

/**
 * The chat screen's favourites/top-bar click class under the name the screen gives it: 0 opens the
 * favourite messages dialog, 1 logs a top-bar click and opens the guidelines sheet.
 */
typealias ChatActionClickListener = app.raltedex.FavoriteMessagesClickListener
