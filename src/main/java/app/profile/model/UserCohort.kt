/*
 * Holds a cohort type and finalized flag, both nullable; the no-argument constructor leaves both
 * null.
 */
package app.profile.model

data class UserCohort (
    val cohortType: String?,
    val finalizedCohort: Boolean?
){
    constructor() : this(
        cohortType = null,
        finalizedCohort = null
    )

    override fun toString(): String {
        return "UserFinalCohortType(cohortType=$cohortType, finalizedCohort=$finalizedCohort)"
    }
}
