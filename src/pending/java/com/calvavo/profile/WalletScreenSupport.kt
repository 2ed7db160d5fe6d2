package com.calvavo.profile

import androidx.lifecycle.LifecycleOwner
import app.view.BaseBindingFragment
import com.calvavo.core.state.BaseStateViewModel

/** Calls [block] with both selected values whenever either changes. */
fun <S : Any, T, U> BaseStateViewModel<S>.observeAll(
    owner: LifecycleOwner,
    property1: (S) -> T,
    property2: (S) -> U,
    block: (T, U) -> Unit
) = observePair(owner, property1, property2, block)

/** Hands every state of [viewModel] to [stateHandler] while the fragment's view lives. */
fun <S : Any> BaseBindingFragment<*>.observeState(viewModel: BaseStateViewModel<S>, stateHandler: (S) -> Unit) =
    viewModel.observe(viewLifecycleOwner, stateHandler)
