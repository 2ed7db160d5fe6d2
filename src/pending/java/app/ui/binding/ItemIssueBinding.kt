package app.ui.binding

/** item_issue's binding under its layout-derived name. */
typealias ItemIssueBinding = StatusTextBinding
