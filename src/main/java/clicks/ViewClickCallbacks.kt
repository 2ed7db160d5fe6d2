package clicks

/**
 * The inspire feed's expanded-image close listener: [app.player.controls.ClickDispatcher] (kind 24).
 */
typealias ViewClickCallbacks = app.player.controls.ClickDispatcher
