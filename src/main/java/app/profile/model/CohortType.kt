package app.profile.model

/**
 * The name the onboarding code uses for the user's cohort: [Channel2].
 */
typealias CohortType = Channel2
