package app.corners.mood

/** The mood pick's arguments, under the name its screen reads them by. */
typealias MoodFragmentArgs = FlowCornerMoodFragmentArgs
