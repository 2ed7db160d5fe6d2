package app.raltedex

import kotlin.reflect.KProperty1

// Property reference to RalteDexState.blockUser.
val blockUserProperty: KProperty1<RalteDexState, *> = RalteDexState::blockUser
