package app.fragments

import app.user.FeedbackData

/** The dialog's quote pager (one page per received feedback). */
typealias LabelFormatter = QuotePagerAdapter

/** The pager's quotes, under the name the dialog uses. */
val QuotePagerAdapter.items: MutableList<FeedbackData> get() = quotes

/** The options the sender picked in this feedback (the comment of each response). */
val FeedbackData.tags: List<String> get() = feedbackResponseList.orEmpty().map { it.comment }
