/*
 * Shows the step where the user picks a feeling for a corner. It uses the same activity-scoped
 * FlowCornerViewModel as FlowCornerFragment. Its title comes from remote config, and its subtitle
 * is a remote-config pattern filled with the corner's display name. Two pairs of view model
 * properties are routed to a result handler and to the feelings list renderer.
 */
package com.calvavo.corners.flow

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import binding.FlowCornerMoodBinding
import com.calvavo.R
import app.corners.injection.CornersConfigHolder
import corners.CornerAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mood.BaseFlowCornerMoodFragment
import app.corners.mood.CornerDataResourceProperty
import app.corners.mood.CornerDataResultHandler
import app.corners.mood.FeelingsListRenderer
import app.corners.mood.FeelingsProperty
import app.corners.mood.MoodFragmentArgs
import app.corners.mood.SelectedFeelingAccessor
import app.corners.mood.SelectedFeelingGetter
import app.navigation.Screen
import app.sound.CornerType

@AndroidEntryPoint
class FlowCornerMoodFragment : BaseFlowCornerMoodFragment<FlowCornerMoodBinding>(R.layout.fragment_flow_corner_mood) {

    @Inject
    lateinit var cornerAnalyticsLogger: CornerAnalytics
    override val screen: Screen = Screen.Mood
    @Inject
    lateinit var remoteConfig: CornersConfigHolder

    val viewModel: FlowCornerViewModel by activityViewModels()
    val navArgs: MoodFragmentArgs by navArgs()

    override fun FlowCornerMoodBinding.onBindingCreated(
        savedInstanceState: Bundle?
    ) {
        // Used as a String.format pattern with one string argument, the corner name. A format
        // specifier that does not accept that argument makes format throw.
        val titleFormat =
            remoteConfig.remoteConfig.getString("mcorner__flow_corner_mood_title")

        setSubtitle(
            String.format(
                titleFormat,
                CornerType.run { getCornerName(fromKey(navArgs.cornerType)) }
            )
        )

        setTitle(remoteConfig.remoteConfig.getString("mcorner__flow_corner_feeling_title"))

        // Ties the corner data resource and the selected feeling to the result handler, only for
        // the lifetime of the view.
        viewModel.observeProperties(
            viewLifecycleOwner,
            CornerDataResourceProperty,
            SelectedFeelingGetter,
            CornerDataResultHandler(this@FlowCornerMoodFragment)
        )

        // The feelings list and the current selection drive the renderer, which gets both the
        // binding and the fragment.
        viewModel.observeProperties(
            viewLifecycleOwner,
            FeelingsProperty,
            SelectedFeelingAccessor,
            FeelingsListRenderer(
                this,
                this@FlowCornerMoodFragment
            )
        )
    }

}
