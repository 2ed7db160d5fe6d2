package tags

import app.profile.model.UserTag
import app.profile.model.UserTags

/**
 * Groups a flat tag list by type (1 issue, 2 profession, 3 education, 4 age range). Issue tags
 * split into the user's own and those picked as an advisor.
 */
object UserTagsFactory {
    private const val ISSUE = 1
    private const val PROFESSION = 2
    private const val EDUCATION = 3
    private const val AGE_RANGE = 4

    fun create(tags: List<UserTag>): UserTags = UserTags(
        ageRangeTag = tags.firstOrNull { it.type == AGE_RANGE },
        educationTag = tags.firstOrNull { it.type == EDUCATION },
        professionTags = tags.filter { it.type == PROFESSION },
        userTags = tags.filter { it.type == ISSUE && !it.isAdvisorTag },
        advisorTags = tags.filter { it.type == ISSUE && it.isAdvisorTag }
    )
}
