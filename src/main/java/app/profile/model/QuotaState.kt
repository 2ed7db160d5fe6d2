package app.profile.model

/**
 * Names of the codes of [User.quotaState] the chat request screens act on: 2 while the free chats
 * still run but the benefit waits to be unlocked, 3 once the quota is used up without it.
 */
object QuotaState {
    const val IN_AC_PERIOD = 2
    const val AC_EXPIRED = 3
}
