package x8

/** One adviser guideline: its title and what it asks. */
data class GuidelineItem(val title: String, val description: String)
