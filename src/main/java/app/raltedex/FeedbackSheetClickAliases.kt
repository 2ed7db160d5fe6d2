package app.raltedex

/*
 * The feedback sheet's click classes under the names its controller gives them. Each one is an
 * int-switch over the controller: 0 picks option 1 / 2 / 3 in turn; the choice listener's 1 marks the
 * answer endorsed and its 2 hides the sheet, the text listener's 1 clears the endorsement, and
 * FeedbackClickListener's 1 submits.
 */
typealias FeedbackSheetClickListener = FeedbackChoiceClickListener

typealias FeedbackSheetOptionClickListener = FeedbackTextClickListener

typealias FeedbackSheetActionClickListener = FeedbackClickListener
