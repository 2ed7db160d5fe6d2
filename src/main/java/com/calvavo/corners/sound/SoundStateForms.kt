package com.calvavo.corners.sound

import androidx.lifecycle.LifecycleOwner
import com.calvavo.core.state.BaseStateViewModel

/** [BaseStateViewModel.observePair] under the name the sound corner calls it by. */
fun <S : Any, T, U> BaseStateViewModel<S>.observeBoth(owner: LifecycleOwner, first: (S) -> T, second: (S) -> U, callback: (T, U) -> Unit) =
    observePair(owner, first, second, callback)
