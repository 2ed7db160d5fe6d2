/*
 * Holds the whole screen state for becoming an advisor: the loaded tag lists, the user's current
 * and earlier selections, and an Outcome for each remote call. From the pending flags and feedback
 * counts it derives a progress percentage, a status step and a call-to-action text read from
 * remote config. These derived values are computed during construction, so every copy() recomputes
 * them from the copied fields. To change the state, copy it with new inputs rather than setting
 * the results.
 */
package app.advisor.progress

import app.home.HomeRemoteConfig
import app.profile.model.User2
import app.profile.model.UserTag
import app.result2.Idle
import app.result2.Outcome
import app.result2.Success
import com.calvavo.jumpingmindsdata.user.MwarriorOnboardingUser

data class BecomeMwarriorViewState(
    val isInEditMode: Boolean,
    val user: User2?,
    val goodFeedbackCount: Int?,
    val goodFeedbackRequiredCount: Int?,
    val userPersonalInfoPending: Boolean,
    val tagsInfoPending: Boolean,
    val tagsState: Outcome<Unit>,
    val issues: List<UserTag>,
    val ageRange: List<UserTag>,
    val education: List<UserTag>,
    val profession: List<UserTag>,
    val previousAgeRangeSelected: List<UserTag>,
    val previousProfessionSelected: List<UserTag>,
    val previousEducationSelected: UserTag?,

    val selectedIssues: List<UserTag>,
    val selectedProfessions: List<UserTag>,
    val selectedAgeRange: UserTag?,
    val selectedEducation: UserTag?,

    val updateProfileState: Outcome<Unit>,

    val becomeAdvisor: Outcome<Unit>,

    val mwarriorOnboardingUserState: Outcome<MwarriorOnboardingUser>,

    val advisorIssues: List<UserTag>,
    val selectedAdvisorIssues: List<UserTag>,

    val previousSelectedAdvisorIssues: List<UserTag>,


    var statusPending: Int,

    var ctaText: String,

    val remoteConfig: HomeRemoteConfig,
) {

    /** The first state: nothing loaded, nothing selected, the profile and topics still to do. */
    constructor(homeRemoteConfig: HomeRemoteConfig) : this(
        isInEditMode = false,
        user = null,
        goodFeedbackCount = null,
        goodFeedbackRequiredCount = null,
        userPersonalInfoPending = true,
        tagsInfoPending = true,
        tagsState = Idle,
        issues = emptyList(),
        ageRange = emptyList(),
        education = emptyList(),
        profession = emptyList(),
        previousAgeRangeSelected = emptyList(),
        previousProfessionSelected = emptyList(),
        previousEducationSelected = null,
        selectedIssues = emptyList(),
        selectedProfessions = emptyList(),
        selectedAgeRange = null,
        selectedEducation = null,
        updateProfileState = Idle,
        becomeAdvisor = Idle,
        mwarriorOnboardingUserState = Idle,
        advisorIssues = emptyList(),
        selectedAdvisorIssues = emptyList(),
        previousSelectedAdvisorIssues = emptyList(),
        statusPending = 0,
        ctaText = "",
        remoteConfig = homeRemoteConfig
    )

    /**
     * A missing count is treated as 0 and a missing requirement as 2, so with a count of 1 and no
     * requirement loaded yet, 1 < 2 and more feedback is still needed.
     */
    val needsMoreFeedback = (goodFeedbackCount ?: 0) < (goodFeedbackRequiredCount
        ?: 2)
    val isMwarriorOnboardingUserSuccess = mwarriorOnboardingUserState is Success
    val isUpdateProfileSuccess = updateProfileState is Success
    val isBecomeAdvisorSuccess = becomeAdvisor is Success

    /**
     * Each flag compares the user's advisorStatus with a fixed code, and all four are false while
     * user is null.
     */
    val isPendingReview: Boolean = user?.advisorStatus == 3
    val isActive: Boolean = user?.advisorStatus == 1
    val isRejected: Boolean = user?.advisorStatus == 4
    val isSuspended: Boolean = user?.advisorStatus == 2


    // 30 per finished step, the feedback step counted in part while pending, plus a base of 10
    val progressPercent = run {
        var p = 0
        if (userPersonalInfoPending == false) {
            p += 30
        }
        if (tagsInfoPending == false) {
            p += 30
        }
        // Partial feedback credit is added only once both earlier steps are done and both counts
        // are known, and it uses integer division. For example, 1 of 2 gives 30 + 30 + 15 + 10 =
        // 85, while 0 of 2 gives 70. Once the requirement is met the full 30 is added, so with
        // every step done the result is 100.
        if (needsMoreFeedback && userPersonalInfoPending == false && tagsInfoPending == false && goodFeedbackCount != null && goodFeedbackRequiredCount != null) p += goodFeedbackCount * 30 / goodFeedbackRequiredCount else if (needsMoreFeedback == false) p += 30
        p += 10
        p
    }


    // The first pending step decides the status and the call-to-action text
    init {
        // This block must stay below needsMoreFeedback, because initializers run in declaration
        // order and an earlier read would see false.
        if (userPersonalInfoPending) {
            statusPending = 1
            ctaText = remoteConfig.remoteConfigManager.getString("complete_profile_cta")
        } else if (tagsInfoPending) {
            statusPending = 2
            ctaText = remoteConfig.remoteConfigManager.getString("complete_tags_cta")
        } else if (needsMoreFeedback) {
            statusPending = 3
            ctaText = remoteConfig.remoteConfigManager.getString("chat_now_cta")
        } else if (userPersonalInfoPending == false && tagsInfoPending == false && needsMoreFeedback == false) {
            statusPending = 4
            ctaText = remoteConfig.remoteConfigManager.getString("continue_cta")
        }
    }


}
