package actions

/** The shared callback class (target, caseId) under the name the chat screen's pull-to-refresh gives it. */
typealias RefreshAction = app.eventstore.MultiplexListener
