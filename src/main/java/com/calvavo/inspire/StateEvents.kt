package com.calvavo.inspire

import androidx.lifecycle.LifecycleOwner
import com.calvavo.core.state.BaseStateViewModel

// The feed's observers of one, two and three parts of the state: each is called when its parts
// change.

/** [BaseStateViewModel.observeProperty] */
fun <S : Any, T> BaseStateViewModel<S>.observeEvents(owner: LifecycleOwner, property: (S) -> T, callback: (T) -> Unit) =
    observeProperty(owner, property, callback)

/** [BaseStateViewModel.observePair] */
fun <S : Any, T, U> BaseStateViewModel<S>.observeEventPair(
    owner: LifecycleOwner,
    property1: (S) -> T,
    property2: (S) -> U,
    callback: (T, U) -> Unit
) = observePair(owner, property1, property2, callback)

/** [BaseStateViewModel.observeTriple] */
fun <S : Any, T, U, V> BaseStateViewModel<S>.observeEventTriple(
    owner: LifecycleOwner,
    property1: (S) -> T,
    property2: (S) -> U,
    property3: (S) -> V,
    callback: (T, U, V) -> Unit
) = observeTriple(owner, property1, property2, property3, callback)
