package common

/**
 * The shared int-switch click class (owner, extra, clickType) under the name the chat screen gives
 * it: 16 scrolls the message list to the end, 17 sends the typed message.
 */
typealias ClickAction = app.fragments.ViewClickListener
