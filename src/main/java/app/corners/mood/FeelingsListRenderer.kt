/*
 * Builds the feeling options inside the title layout and turns taps on them into view-model state
 * changes. Each call empties the option container and inflates one row per feeling, highlighting
 * the row that matches the selected feeling. A tap toggles the selection in the fragment's view
 * model, starts loading corner data for the tapped feeling's mood when it becomes selected, and
 * logs an analytics event. Rows are built and tapped through the fragment's context, so the
 * fragment must still be attached.
 */
package app.corners.mood

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import app.sound.CornerType
import app.ui.binding2.ListItemMoodOptionBinding
import app.ui.binding2.TitleBinding
import app.ui.route.Result
import com.calvavo.corners.flow.FlowCornerMoodFragment
import com.calvavo.jumpingmindsdata.corners.FlowCornerData
import java.util.Locale
import kotlinx.coroutines.launch

class FeelingsListRenderer(
    private val binding: TitleBinding,
    private val fragment: FlowCornerMoodFragment,
) : (List<Feeling>, Feeling?) -> Unit {
    override operator fun invoke(feelingsList: List<Feeling>, selectedFeeling: Feeling?) {
        // Rows are rebuilt from scratch on each call, so clearing first keeps old rows from piling
        // up.
        binding.moodOptions.removeAllViews()
        feelingsList.forEach { feeling ->
            val emojiBinding = ListItemMoodOptionBinding.inflate(LayoutInflater.from(fragment.context), null, false).also {
                it.setTitle(fragment.requireContext().getString(feeling.label))
                it.setSubtitle(fragment.requireContext().getString(feeling.emojiResId))
                // With no selected feeling this is false, so no row is highlighted.
                val selected = selectedFeeling?.isSameFeeling(feeling) == true
                it.setSelected(selected)
                it.root.setOnClickListener(
                    feeling.toCornerOnClickListener(
                        fragment,
                    )
                )
            }
            binding.moodOptions.addView(emojiBinding.root)
        }
    }

    fun Feeling.toCornerOnClickListener(
        fragment: FlowCornerMoodFragment,
    ) = View.OnClickListener {
        // Throws if the fragment is no longer attached
        fragment.requireContext()
        val viewModel = fragment.viewModel
        val flowCornerType = fragment.navArgs.cornerType
        // An unknown or empty corner type from the navigation arguments falls back to the peace
        // corner.
        val cornerType = CornerType.values().find { it.key == flowCornerType } ?: CornerType.PEACE_CORNER
        viewModel.setState {
            // Tapping the already selected feeling clears the selection
            if (selectedFeeling?.isSameFeeling(this@toCornerOnClickListener) == true) {
                copy(
                    selectedFeeling = null,
                )
            } else {
                val mood = this@toCornerOnClickListener.mood
                viewModel.viewModelScope.launch {
                    // The mood is trimmed and lowercased with the root locale before the lookup,
                    // so " Calm " is requested as "calm".
                    val flowMood = mood.trim().lowercase(Locale.ROOT)
                    viewModel.collectWithState(viewModel.repository.getFlowCornerData(flowMood, cornerType)) { resource ->
                        when (resource) {
                            is Result.Success -> {
                                // Only a success replaces the list, and its first item becomes
                                // current, or an empty FlowCornerData when the list is empty; any
                                // other result only stores the resource.
                                val input = resource.data.toList()
                                copy(
                                    flowCornerDataList = input,
                                    currentFlowCornerData = input.firstOrNull() ?: FlowCornerData(),
                                    currentFlowCornerType = cornerType,
                                    mCornerDataResource = resource,
                                )
                            }
                            else -> copy(
                                mCornerDataResource = resource
                            )
                        }
                    }
                }
                copy(
                    selectedFeeling = this@toCornerOnClickListener
                )
            }
        }
        // The event is logged on every tap, including taps that clear the selection.
        val analyticsLogger = fragment.cornerAnalyticsLogger
        analyticsLogger.analytics.logEvent("corners__feeling_selected", hashMapOf<String, Any>(
            "screen_name" to fragment.screen.name,
            "current_selected_option" to fragment.getString(label),
            "corner_type" to fragment.navArgs.cornerType
        ))
    }
}
