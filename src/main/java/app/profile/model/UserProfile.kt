/*
 * Aggregates a profile's display data (picture, mantra, theme, tags and counters), where only
 * profileId is required.
 */
package app.profile.model

/**
 * Tag lists default to empty rather than null, while other optional fields default to null.
 */
data class UserProfile(
    val profileId : String,
    val displayPic : String?,
    val mantra : String? = null,
    val backgroundTheme : UserTheme? = null,
    val ageRangeTag : UserTag? = null,
    val educationTag : UserTag? = null,
    val professionTags : List<UserTag> = emptyList(),
    val userTags : List<UserTag> = emptyList(),
    val advisorTags : List<UserTag> = emptyList(),
    val smilesSpread : Int? = null,
    val totalChats : Int? = null,
    val createdAt : String? = null,
    val modifiedAt: String? = null,
    val organizationId: String? = null
)
