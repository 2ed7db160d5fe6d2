package app.api.types

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so callers set only what they pass; Optional<String?> can
 * still carry an explicit null.
 */
data class UpdateUserProfileMutationInput(
    @JvmField val ageRangeTag: Optional<String?> = Optional.Absent,
    @JvmField val educationTag: Optional<String?> = Optional.Absent,
    @JvmField val professionTags: Optional<List<String?>?> = Optional.Absent,
    @JvmField val userTags: Optional<List<String?>?> = Optional.Absent,

    @JvmField val advisorTags: Optional<List<String?>?> = Optional.Absent,
    @JvmField val themeId: Optional<String?> = Optional.Absent,
    @JvmField val displayAvatarId: Optional<String?> = Optional.Absent,
    @JvmField val mantra: Optional<String?> = Optional.Absent,
    @JvmField val organizationId: Optional<String?> = Optional.Absent,
    @JvmField val clientMutationId: Optional<String?> = Optional.Absent

)
