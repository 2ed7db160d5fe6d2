package app.ui.base

/** The span that sets a typeface and keeps the paint's style: [StyledTypefaceSpan]. */
internal typealias CustomTypefaceSpan = StyledTypefaceSpan
