/*
 * Groups a user's tags by category; every field may be null.
 */
package app.profile.model

data class UserTags(
    val ageRangeTag : UserTag?,
    val educationTag : UserTag?,
    val professionTags : List<UserTag>?,
    val userTags: List<UserTag>?,
    val advisorTags: List<UserTag>?
)
