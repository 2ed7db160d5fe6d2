package clicks

/**
 * The inspire feed's create button listener: [app.player.controls.ActionClickListener] (kind 17).
 */
typealias ClickCallbacks = app.player.controls.ActionClickListener
