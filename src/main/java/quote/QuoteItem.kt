package quote

/**
 * The general dialog's guideline lines: the app's guideline line item (list_item_raltedex_guideline).
 */
typealias QuoteItem = app.peerchatitems.GuidelineItem
