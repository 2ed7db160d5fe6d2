package app.raltedex

/**
 * The screen's state under the name most of its helpers use.
 */
typealias RalteDexState = RalteDexViewState
