package refresh

/**
 * The inspire feed's pull-to-refresh listener: [app.eventstore.RefreshListener] (kind 24).
 */
typealias RefreshCallbacks = app.eventstore.RefreshListener
