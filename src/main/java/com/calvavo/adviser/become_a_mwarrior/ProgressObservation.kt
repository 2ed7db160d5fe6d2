package com.calvavo.adviser.become_a_mwarrior

import androidx.lifecycle.LifecycleOwner
import app.advisor.progress.BecomeMwarriorViewState
import app.advisor.progress.CriteriaStateMapper
import kotlin.reflect.KProperty1

/** The become-advisor request's result: the part of the state the progress screen logs. */
val <T> KProperty1<BecomeMwarriorViewState, T>.SPEC_SECTION: (BecomeMwarriorViewState) -> T get() = this

/** The criteria list follows the whole state. */
fun BecomeMwarriorViewModel.observeCriteria(owner: LifecycleOwner, mapper: CriteriaStateMapper) = observe(owner) { mapper.invoke(it) }

/** A part of the state handed to an observer written as a JVM function object. */
fun <T> BecomeMwarriorViewModel.observe(owner: LifecycleOwner, property: (BecomeMwarriorViewState) -> T, observer: kotlin.jvm.functions.Function1<in T, Unit>) =
    observeProperty(owner, property) { observer.invoke(it) }

