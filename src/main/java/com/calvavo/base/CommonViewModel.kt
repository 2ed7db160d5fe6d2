/*
 * Gives the shared state-holding view model base a fresh CommonViewState as its starting state.
 */
package com.calvavo.base

import app.view.CommonViewState
import com.calvavo.core.state.BaseStateViewModel

class CommonViewModel : BaseStateViewModel<CommonViewState>(CommonViewState())
