package app.raltedex

/** The alert listener's AlertType under the name the timer alert coroutine gives it (it switches on the ordinal). */
typealias TimerAlertType = AlertType
