/*
 * Shows the corner feedback screen described by the FeedbackModel navigation argument. Title and
 * subtitle come from remote config strings, the image is loaded with Glide, and feedback data and
 * errors are observed from the activity-scoped FlowCornerViewModel. While the callback is
 * registered it consumes back presses and only shows a toast, so back does not leave this screen.
 * onDestroyView removes the callback and clears the Glide target.
 */
package com.calvavo.corners.feedback

import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import corners.CornerAnalytics
import app.ui.binding2.TitleBinding
import com.bumptech.glide.Glide
import com.calvavo.R
import com.calvavo.corners.flow.FlowCornerViewModel
import app.sound.CornerType
import cornerfeedback.BaseFeedbackFragment
import cornerfeedback.FeedbackErrorProperty
import cornerfeedback.FeedbackImageTarget
import cornerfeedback.FeedbackModel
import cornerfeedback.FeedbackProperty
import cornerfeedback.FeedbackStateHandler
import app.corners.injection.CornersConfigHolder
import app.navigation.Screen
import cornerfeedback.cornerKey
import cornerfeedback.image
import javax.inject.Inject

class CornersFeedbackFragment : BaseFeedbackFragment(
  R.layout.fragment_flow_corner_mood
) {
  /**
   * activityViewModels returns the instance shared by every fragment of the host activity, not one
   * owned by this fragment.
   */
  private val viewModel: FlowCornerViewModel by activityViewModels()
  @Inject
  lateinit var cornerAnalyticsLogger: CornerAnalytics
  override val screen = Screen.FeedbackCorner
  @Inject
  lateinit var remoteConfig: CornersConfigHolder
  private val feedback: FeedbackModel by navArgs()
  /**
   * Kept so onDestroyView can cancel the load and release this target.
   */
  private var imageTarget: FeedbackImageTarget? = null
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      Toast.makeText(
        requireContext(), getString(R.string.corners_feedback_on_exit_msg),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  override fun onBind(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    binding as TitleBinding
    requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)


    // The remote string is used as a format pattern. Its specifier is filled with the display name
    // found by mapping feedback.cornerKey through fromKey and then nameOf.
    binding.setSubtitle(
      remoteConfig.remoteConfig.getString("mcorner__feedback_title").format(
        CornerType.nameOf(CornerType.fromKey(feedback.cornerKey))
      ))

    binding.setTitle(remoteConfig.remoteConfig.getString(
      "mcorner__feedback_feeling_title"
    ))

    imageTarget = Glide.with(this)
      .asDrawable()
      .load(feedback.image)
      .into(FeedbackImageTarget(this, binding))
    // Both properties are observed together against the view lifecycle and handed to a single
    // handler.
    viewModel.observeCombined(
      viewLifecycleOwner,
      FeedbackProperty,
      FeedbackErrorProperty,
      FeedbackStateHandler(binding, this)
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    backCallback.remove()
    // Glide's clear cancels any pending load for the target. Nulling it afterwards stops a later
    // view from clearing a stale target.
    imageTarget?.let { Glide.with(this).clear(it) }
    imageTarget = null
  }

  private companion object{
    const val DEFAULT_INT=0
  }

  /** The shared corner state, for the feedback's rows. */
  val flowViewModel: FlowCornerViewModel
    get() = viewModel

  /** The corner the feedback is about. */
  val cornerType: String
    get() = feedback.cornerType
}
