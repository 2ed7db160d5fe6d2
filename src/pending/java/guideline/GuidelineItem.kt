package guideline

/** The chat guideline line under the name the remote config reader imports. */
typealias GuidelineItem = app.peerchatitems.GuidelineItem
