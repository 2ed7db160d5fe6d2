package com.calvavo.home.chatrequests.steps

import android.view.View
import app.binding.ChatRequestActionBindingBase
import app.binding.CriteriaBindingBase
import app.databinding3.TextActionBinding

/**
 * The chat request steps' views under the names the step screens give them.
 */
val CriteriaBindingBase.itemsList get() = recycler

val CriteriaBindingBase.continueButton get() = button

val CriteriaBindingBase.headerInclude get() = textAction

val TextActionBinding.headerButton get() = label

/** The finding step's second action: cancelling the request (the first one is the primary button's). */
var ChatRequestActionBindingBase.clickListener: View.OnClickListener?
    get() = secondaryClickListener
    set(value) = setSecondaryClickListener(value)
