package com.calvavo.adviser

import androidx.lifecycle.LifecycleOwner
import app.profile.model.User2
import app.user2.UserDataSource
import com.calvavo.core.state.BaseStateViewModel
import v8.AnalyticsLogger

/** Observes one property of the state (as observeProperty). */
internal fun <S : Any, T> BaseStateViewModel<S>.r(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) =
    observeProperty(owner, property, callback)

/** Observes the whole state (as observe). */
internal fun <S : Any> BaseStateViewModel<S>.o(owner: LifecycleOwner, observer: (S) -> Unit) = observe(owner, observer)

/** Observes two properties of the state together (as observePair). */
internal fun <S : Any, T, U> BaseStateViewModel<S>.q(owner: LifecycleOwner, property1: (S) -> T, property2: (S) -> U, onChange: (T, U) -> Unit) =
    observePair(owner, property1, property2, onChange)

/** Logs that the adviser onboarding started. */
internal fun trackAdviser(analyticsLogger: AnalyticsLogger) = analyticsLogger.log("adviser_onboarding_started")

/** The adviser: the signed-in user this device holds. */
internal fun UserDataSource.getAdviser(): User2? = userProvider.getUser()
