/*
 * Keeps the one-time-code validation state, starting from a default OtpState, with an
 * AccountRepository given at construction.
 */
package com.calvavo.betasignup

import com.calvavo.core.state.BaseStateViewModel
import e9.OtpState
import nb.AccountRepository

internal class ValidateSignUpOtpViewModel(
    private val repository: AccountRepository,
) : BaseStateViewModel<OtpState>(OtpState())
