package actions

/** The pull-to-refresh listener (target, caseId) under the name the chat screen's pull-to-refresh gives it. */
typealias RefreshAction = app.eventstore.RefreshListener
