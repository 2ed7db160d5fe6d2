/*
 * Rebuilds the criteria checklist from a view state. It reads criteria templates from remote
 * config JSON, fills in the remaining good-feedback count, and stores the items on the fragment.
 * It then sets each item's checked, enabled and click state by its type. Finally it pushes the
 * items to the Groupie adapter and updates the slider binding's label and progress.
 */
package app.advisor.progress

import android.view.View
import app.advisor.criteria.CriteriaItem
import app.ui.binding.ProgressSliderBinding
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment
import com.calvavo.core.remoteconfig.models.Criteria
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CriteriaStateMapper(
    private val fragment: BecomeMwarriorProgressFragment,
    private val binding: ProgressSliderBinding,
    private val criteriaSink: GroupAdapter<GroupieViewHolder>
) : kotlin.jvm.functions.Function1<BecomeMwarriorViewState, Unit> {
    override fun invoke(state: BecomeMwarriorViewState) {
        // A missing or unparsable config makes getJsonConfig return null, so orEmpty leaves an
        // empty list and the adapter is updated with no items.
        val criterias = fragment.homeRemoteConfig.remoteConfigManager.getJsonConfig(
            "mwarrior_criteria_list_items",
            Array<Criteria>::class.java,
        ).orEmpty().toList()

        val goodFeedback = state.goodFeedbackCount
        val goodFeedbackLimit = state.goodFeedbackRequiredCount

        val newSteps = criterias.map {
            // Remaining is required minus current. For example, 5 required with 3 good gives "2";
            // a result of zero or less, or a null count, puts nothing in place of %1.
            val remaining = goodFeedback?.toInt()?.let { current -> goodFeedbackLimit?.minus(current) }
            val remainingStr = remaining.takeIf { num -> (num ?: 0) > 0 }?.toString().orEmpty()

            CriteriaItem(
                id = it.id,
                type = it.type,
                title = it.title.replace("%1", remainingStr),
                description = it.description.replace("%1", remainingStr),
                cta = it.ctaText
            )
        }

        fragment.criterias = newSteps

        val hasCompletedProfile = !state.userPersonalInfoPending
        val hasChosenTopic = !state.tagsInfoPending
        val hasEnoughFeedback = !state.needsMoreFeedback

        binding.label = state.ctaText
        if (state.isSuspended) {
            binding.backIcon.visibility = View.VISIBLE
        }

        val updatedSteps = fragment.criterias.map { step ->
            step.also {
                it.isLast = step.position == fragment.criterias.size
                // This default stays for type 2 and any unknown type; type 3 replaces it with its
                // own rule.
                it.isEnabled = hasCompletedProfile && hasChosenTopic

                when (step.type) {
                    1 -> {
                        it.isChecked = hasCompletedProfile
                        it.isEnabled = hasCompletedProfile && hasChosenTopic
                        it.setOnClick(ShowCompleteProfileSheet(it, fragment))
                    }

                    // Type 2 stays enabled only when both profile and topic are done, through the
                    // default above, and its click handler receives both flags.
                    2 -> {
                        it.isChecked = hasEnoughFeedback
                        it.current = goodFeedback
                        it.required = goodFeedbackLimit

                        it.setOnClick(
                            NavigateToNextOrToast(
                                it,
                                hasCompletedProfile,
                                hasChosenTopic,
                                fragment
                            )
                        )
                    }

                    3 -> {
                        it.isChecked = hasChosenTopic
                        it.isEnabled = hasChosenTopic && hasEnoughFeedback
                        it.setOnClick(ShowChooseTagSheetOrToast(it, hasCompletedProfile, fragment))
                    }
                }
            }
        }

        criteriaSink.update(updatedSteps)
        criteriaSink.notifyDataSetChanged()
        binding.progress = state.progressPercent
    }
}
