package bindingclicks

/**
 * The inspire feed's expanded-image listener: [app.advisor.progress.ScreenClickListener] (kind 11).
 */
typealias BindingClickCallbacks = app.advisor.progress.ScreenClickListener
