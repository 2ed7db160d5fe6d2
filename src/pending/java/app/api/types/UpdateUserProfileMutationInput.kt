package app.api.types

import graphql.Input

/**
 * Every field defaults to Input.Absent, so callers set only what they pass; Input<String?> can
 * still carry an explicit null.
 */
data class UpdateUserProfileMutationInput(
    val ageRangeTag: Input<String?> = Input.Absent,
    val educationTag: Input<String?> = Input.Absent,
    val professionTags: Input<List<String?>?> = Input.Absent,
    val userTags: Input<List<String?>?> = Input.Absent,

    val advisorTags: Input<List<String?>?> = Input.Absent,
    val themeId: Input<String?> = Input.Absent,
    val displayAvatarId: Input<String?> = Input.Absent,
    val mantra: Input<String?> = Input.Absent,
    val organizationId: Input<String?> = Input.Absent,
    val clientMutationId: Input<String?> = Input.Absent

)
