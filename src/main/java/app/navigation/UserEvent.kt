package app.navigation

import app.user.BaseUser

/**
 * An event about one user.
 */
class UserEvent(val user: BaseUser) : Event()
