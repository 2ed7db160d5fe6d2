/*
 * Keeps the email entry state, starting from a default EnterEmailState, with an AccountRepository
 * given at construction.
 */
package com.calvavo.betasignup

import com.calvavo.core.state.BaseStateViewModel
import e9.EnterEmailState
import nb.AccountRepository

internal class EnterEmailViewModel(
    private val repository: AccountRepository,
) : BaseStateViewModel<EnterEmailState>(EnterEmailState())
