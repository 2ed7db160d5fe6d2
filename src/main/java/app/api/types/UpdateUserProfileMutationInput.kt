package app.api.types

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so callers set only what they pass; Optional<String?> can
 * still carry an explicit null.
 */
data class UpdateUserProfileMutationInput(
    val ageRangeTag: Optional<String?> = Optional.Absent,
    val educationTag: Optional<String?> = Optional.Absent,
    val professionTags: Optional<List<String?>?> = Optional.Absent,
    val userTags: Optional<List<String?>?> = Optional.Absent,

    val advisorTags: Optional<List<String?>?> = Optional.Absent,
    val themeId: Optional<String?> = Optional.Absent,
    val displayAvatarId: Optional<String?> = Optional.Absent,
    val mantra: Optional<String?> = Optional.Absent,
    val organizationId: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent

)
