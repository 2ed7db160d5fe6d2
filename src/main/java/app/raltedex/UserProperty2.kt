package app.raltedex

import kotlin.reflect.KProperty1

// Property reference to RalteDexState.user.
val userProperty: KProperty1<RalteDexState, *> = RalteDexState::user
