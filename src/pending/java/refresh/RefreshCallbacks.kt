package refresh

/**
 * The inspire feed's pull-to-refresh listener: [app.eventstore.MultiplexListener] (kind 24).
 */
typealias RefreshCallbacks = app.eventstore.MultiplexListener
