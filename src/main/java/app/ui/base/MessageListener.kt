package app.ui.base

/** The rows' listener for the actions on one message (resend, copy): the dialog's listener. */
typealias MessageListener = MessageActionListener
