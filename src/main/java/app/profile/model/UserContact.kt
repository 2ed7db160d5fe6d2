/*
 * Holds a phone contact; verified defaults to false yet accepts null.
 */
package app.profile.model

data class UserContact (
    val id : String?,
    val phoneNumber: String?,
    val verified: Boolean? = false
)
