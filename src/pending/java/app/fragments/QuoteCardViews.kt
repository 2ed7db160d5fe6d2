package app.fragments

import app.databinding3.QuoteCardBaseBinding

/**
 * The feedback card's views (dialog_post_positive_feedback_nps) under the names its dialog gives them.
 */
val QuoteCardBaseBinding.emotionText get() = tvEmotion

val QuoteCardBaseBinding.subtitleText get() = tvSubtitle

val QuoteCardBaseBinding.titleText get() = tvTitle

val QuoteCardBaseBinding.ratingBinding get() = npsLayout

val QuoteCardBaseBinding.quoteTabsBinding get() = quoteCardLayout

val QuoteCardBaseBinding.shareAndInspireGroup get() = grpShareAndInspire

val QuoteCardBaseBinding.npsGroup get() = grpNps
