/*
 * Keeps the beta registration success state, starting from a default BetaRegistrationSuccessState,
 * with no members of its own.
 */
package com.calvavo.betasignup

import com.calvavo.core.state.BaseStateViewModel
import e9.BetaRegistrationSuccessState

internal class BetaRegistrationSuccessViewModel :
    BaseStateViewModel<BetaRegistrationSuccessState>(BetaRegistrationSuccessState())
