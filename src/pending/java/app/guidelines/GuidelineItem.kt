package app.guidelines

/** The chat guideline line under the name the guideline sheets import. */
typealias GuidelineItem = app.peerchatitems.GuidelineItem
