package app.raltedex

import app.binding2.RalteDexGuidelinesBindingBase

/**
 * The guidelines dialog's views and variables (raltedex_guidelines_dialog) under the names the dialog
 * gives them.
 */
val RalteDexGuidelinesBindingBase.headerImage get() = iconView

val RalteDexGuidelinesBindingBase.continueProgressBar get() = progressBar

/** The call-to-action text: the layout's continueText. */
fun RalteDexGuidelinesBindingBase.setCtaLabel(label: String?) = setContinueText(label)

/** The header image shows exactly when continueClickable is true (null hides it). */
fun RalteDexGuidelinesBindingBase.setShowHeaderImage(show: Boolean?) = setContinueClickable(show)
