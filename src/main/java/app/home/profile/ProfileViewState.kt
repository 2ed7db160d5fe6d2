/*
 * Immutable profile screen state that works out its display values when it is built. It reads the
 * user, the wallet results and two pending flags. Level flags, wallets and feedback status come
 * straight from constructor values. Two init blocks then compute a progress percentage, a
 * remaining-steps label and a step count from three steps: personal info, tags and good feedback.
 * Building the state reads a remote config JSON and fails if that read returns null.
 */
package app.home.profile

import com.calvavo.core.remoteconfig.models.MwarriorProgressStr
import app.home.HomeRemoteConfig
import ui.ChatUtils
import app.profile.model.CurrencyType
import app.profile.model.OrgIdData
import app.profile.model.User2
import app.profile.model.UserAvatar
import app.profile.model.UserWallet
import app.result2.Outcome
import app.ui.route.Result

data class ProfileViewState(
    val homeRemoteConfig: HomeRemoteConfig,
    val user: User2?,
    private val userPersonalInfoPending: Boolean,

    val userAvatarsRequest: Outcome<List<UserAvatar>>,
    val updateProfileRequest: Outcome<Unit>,
    val previousSelectedAvatar: String?,

    val walletsResource: Result<List<UserWallet>>,
    val orgId: Result<OrgIdData>,
    val expertSessionResource: Result<String>,

    val goodFeedbackCount: Int?,
    val goodFeedbackRequiredCount: Int?,
    private val tagsInfoPending: Boolean,
) {
    val userTitle = user?.username
    val isLevelThree = user?.advisorStatus == 3
    val isLevelOne = user?.advisorStatus == 1
    val isLevelFour = user?.advisorStatus == 4
    val isLevelTwo = user?.advisorStatus == 2
    val userAvatarId = user?.profile?.displayPic
    val userBadgeText = User2.formatDaysSince(user?.createdAt)
    val userVerified = user?.isBlackListed
    /**
     * Null counts default to 0 of 2, so missing data means more feedback is needed. For example, 3
     * of 3 gives false.
     */
    val needsMoreFeedback = (goodFeedbackCount
        ?: 0) < (goodFeedbackRequiredCount ?: 2)

    val walletsLoading = walletsResource is Result.Loading
    /**
     * Null unless walletsResource is a Success.
     */
    val wallets = (walletsResource as? Result.Success)?.data
    val premiumMinutesWallet =
        wallets?.firstOrNull { it.currencyType == CurrencyType.PREMIUM_MINUTES }
    val jmCashWallet = wallets?.firstOrNull { it.currencyType == CurrencyType.JM_CASH }


    // 30 for each finished step (feedback counts proportionally), plus a base of 10.
    val progressPercent: Int

    /**
     * This block reads needsMoreFeedback, which must stay declared above it because Kotlin runs
     * property initializers and init blocks in source order. Example: with both steps done and 1
     * of 3 feedbacks, progress is 30 + 30 + 30*1/3 = 70, plus 10 makes 80.
     */
    init {
        var progress = 0
        if (userPersonalInfoPending.not()) {
            progress += 30
            ChatUtils.logInfo(this, "progress1 $progress")
        }
        if (tagsInfoPending.not()) {
            progress += 30
            ChatUtils.logInfo(this, "progress2 $progress")
        }
        // Partial feedback credit only applies once both other steps are done, and integer
        // division rounds it down.
        if (needsMoreFeedback && userPersonalInfoPending.not() && tagsInfoPending.not() && goodFeedbackCount != null && goodFeedbackRequiredCount != null) {
            progress += (30 * goodFeedbackCount) / goodFeedbackRequiredCount
            ChatUtils.logInfo(this, "progress3 $goodFeedbackCount,$goodFeedbackRequiredCount")
        } else if (!needsMoreFeedback) {
            progress += 30
        }
        ChatUtils.logInfo(this, "progress $progress")
        progress += 10
        progressPercent = progress
    }


    val stepsRemainingText: String
    val remainingSteps: Int

    init {
        val userPersonalInfoPending = userPersonalInfoPending
        val tagsInfoPending = tagsInfoPending
        val moreFeedbackNeeded = needsMoreFeedback
        val goodFeedbackCount = goodFeedbackCount
        val goodFeedbackRequiredCount = goodFeedbackRequiredCount

        ChatUtils.logInfo(this, "status user $userPersonalInfoPending,$tagsInfoPending,$moreFeedbackNeeded")
        // If the config read returns null, the !! throws, so the state cannot be built.
        val str: MwarriorProgressStr = homeRemoteConfig.remoteConfigManager.getJsonConfig(
            "mwarrior_status_profile_screen_progress_strings",
            MwarriorProgressStr::class.java,
        )!!

        // All three pending picks the 3-step text, and exactly two pending picks the 2-step text.
        // Otherwise, with feedback needed and both counts known, the text depends on how many
        // feedbacks are missing. Any remaining case gets the feedback text with its placeholder
        // removed.
        stepsRemainingText =
            if (userPersonalInfoPending && tagsInfoPending && moreFeedbackNeeded) {
                str.stepsRemaining3
            } else if ((userPersonalInfoPending.not() && tagsInfoPending && moreFeedbackNeeded)
                || (userPersonalInfoPending && tagsInfoPending && moreFeedbackNeeded.not())
                || (userPersonalInfoPending && tagsInfoPending.not() && moreFeedbackNeeded)
            ) {
                str.stepsRemaining2
            } else if (moreFeedbackNeeded && goodFeedbackRequiredCount != null && goodFeedbackCount != null) {
                if (goodFeedbackRequiredCount.minus(goodFeedbackCount) >= 3) {
                    // The placeholder gets the required count, not the missing count, so 1 of 5
                    // fills in 5.
                    str.feedbacksRemaining3.replace("%1", goodFeedbackRequiredCount.toString())
                } else if (goodFeedbackRequiredCount.minus(goodFeedbackCount) == 2) {
                    str.feedbacksRemaining2
                } else if (goodFeedbackRequiredCount.minus(goodFeedbackCount) == 1) {
                    str.feedbacksRemaining1
                } else {
                    str.feedbacksRemaining3.replace("%1 ", "")
                }
            } else {
                str.feedbacksRemaining3.replace("%1 ", "")
            }
        // This counts the steps that are not pending. With tags pending and more feedback needed,
        // the result is 3 - 1 - 1 = 1.
        var steps = 3
        if (userPersonalInfoPending) {
            steps--
        }
        if (tagsInfoPending) {
            steps--
        }
        remainingSteps = if (moreFeedbackNeeded) {
            steps - 1
        } else {
            steps
        }

    }
}
