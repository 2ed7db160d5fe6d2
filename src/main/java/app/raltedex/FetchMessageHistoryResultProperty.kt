package app.raltedex

import kotlin.reflect.KProperty1

// Property reference to RalteDexState.fetchMessageHistoryResult.
val fetchMessageHistoryResultProperty: KProperty1<RalteDexState, *> = RalteDexState::fetchMessageHistoryResult
