package chatscreen

/**
 * The chat screen's sticker/extension click class under the name the screen gives it: 0 opens the
 * sticker picker, 1 answers the extension question with yes.
 */
typealias ChatOptionClickListener = app.raltedex.StickerClickListener
