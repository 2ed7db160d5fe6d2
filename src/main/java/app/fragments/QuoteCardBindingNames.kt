package app.fragments

import androidx.constraintlayout.widget.Group
import app.databinding3.QuoteCardBaseBinding
import app.databinding3.QuoteTabsBaseBinding
import app.databinding3.RatingBinding
import com.google.android.material.textview.MaterialTextView

// The positive feedback dialog's views under the names the dialog gives them.

/** The NPS rating scale and its labels. */
val QuoteCardBaseBinding.ratingBinding: RatingBinding get() = npsLayout

/** The quote card: its tabs and pager. */
val QuoteCardBaseBinding.quoteTabsBinding: QuoteTabsBaseBinding get() = quoteCardLayout

/** The views of the NPS question. */
val QuoteCardBaseBinding.npsGroup: Group get() = grpNps

/** The share and inspire buttons. */
val QuoteCardBaseBinding.shareAndInspireGroup: Group get() = grpShareAndInspire

val QuoteCardBaseBinding.emotionText: MaterialTextView get() = tvEmotion
val QuoteCardBaseBinding.subtitleText: MaterialTextView get() = tvSubtitle
val QuoteCardBaseBinding.titleText: MaterialTextView get() = tvTitle
