package app.ui.base

import app.databinding3.MessageActionsBinding

/**
 * The message action sheet's rows under the names the sheet gives them.
 */
val MessageActionsBinding.llResend get() = resendLayout

val MessageActionsBinding.replyText get() = starredText
