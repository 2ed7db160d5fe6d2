/*
 * Holds the immutable state of the personal-info steps. It carries the option lists for issues,
 * age range, education and profession, the current and previous selections, and the outcomes of
 * loading tags and updating the profile. Derived values are computed from these when the object is
 * constructed.
 */
package personalinfo

import app.profile.model.User2
import app.profile.model.UserTag
import app.result2.Idle
import app.result2.Loading
import app.result2.Outcome

/**
 * The derived vals declared in the body below are outside the constructor, so equals, hashCode,
 * toString and copy ignore them. They are recomputed on each copy.
 */
data class PersonalInfoViewState(
    val isInEditMode: Boolean = false,
    val isContinueBtnClicked: Boolean = false,
    val user: User2? = null,
    val tagsState: Outcome<Unit> = Loading,
    val issues: List<UserTag> = emptyList(),
    val ageRange: List<UserTag> = emptyList(),
    val previousAgeRangeSelected: List<UserTag> = emptyList(),
    val previousProfessionSelected: List<UserTag> = emptyList(),
    val education: List<UserTag> = emptyList(),
    val profession: List<UserTag> = emptyList(),
    val selectedIssues: List<UserTag> = emptyList(),
    val selectedAdvisorIssues: List<UserTag> = emptyList(),
    val selectedProfessions: List<UserTag> = emptyList(),
    val selectedAgeRange: UserTag? = null,
    val selectedEducation: UserTag? = null,
    val updateProfileState: Outcome<Unit> = Loading,
    val issueTabMode: IssueTabMode = IssueTabMode.IssuesTab,
    val previousEducationSelected: UserTag? = null
) {
    /**
     * Null whenever user is null.
     */
    val userName: String? = user?.username

    /**
     * True only when tagsState is Idle; the default Loading gives false.
     */
    val isTagsLoading: Boolean = tagsState is Idle

    /** The issues picked on the current tab, under the name the issues list observes. */
    val selectedIssuesForCurrentTab: List<UserTag>
        get() = activeIssues

    /** The loading flag under the name the issues screen's renderers read. */
    val isLoadingTagState: Boolean
        get() = isTagsLoading
    /**
     * True only when updateProfileState is Idle; the default Loading gives false, which the
     * save-button renderers rely on.
     */
    val isProfileUpdateLoading: Boolean = updateProfileState is Idle

    // Issues selected in the currently shown tab
    val activeIssues: List<UserTag> = when (issueTabMode) {
        IssueTabMode.IssuesTab -> {
            selectedIssues
        }
        IssueTabMode.AdvisorTab -> {
            selectedAdvisorIssues
        }
    }
}
