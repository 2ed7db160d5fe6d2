package cornerfeedback

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.corners.injection.CornerBindingFragment
import app.corners.mood.Feeling
import app.corners.mood.FlowCornerViewState
import app.corners.mood.InitialStateReducer
import app.ui.binding2.ListItemMoodOptionBinding
import app.ui.binding2.TitleBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvavo.R
import com.calvavo.corners.feedback.CornersFeedbackFragment
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import feedback.CornersFeedbackFragmentArgs

/** Hilt base of the corner feedback screen. */
abstract class BaseFeedbackFragment(@LayoutRes layoutRes: Int) : CornerBindingFragment<ViewDataBinding>(layoutRes) {
    override fun inject(component: Any) = (component as CornersFeedbackFragmentInjector).inject(this as CornersFeedbackFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface CornersFeedbackFragmentInjector {
    fun inject(fragment: CornersFeedbackFragment)
}

/** The feedback screen's arguments: the corner and the background it keeps. */
typealias FeedbackModel = CornersFeedbackFragmentArgs

/** The corner's key (PEACE, MORNING). */
val CornersFeedbackFragmentArgs.cornerKey: String get() = cornerType

/** The background image the guided screens ended on. */
val CornersFeedbackFragmentArgs.image: String? get() = backgroundImageUrl

/** The feelings offered for the feedback. */
val FeedbackProperty: (FlowCornerViewState) -> List<Feeling> = { it.feelings }

/** The feeling picked. */
val FeedbackErrorProperty: (FlowCornerViewState) -> Feeling? = { it.selectedFeeling }

/** Puts the loaded background behind the feedback screen. */
class FeedbackImageTarget(private val fragment: CornersFeedbackFragment, private val binding: TitleBinding) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (fragment.view != null) binding.root.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/**
 * One row per feeling; picking one logs the corner's feedback, starts the shared corner state over
 * and leaves the corner (back to where the mood pick was opened from).
 */
class FeedbackStateHandler(private val binding: TitleBinding, private val fragment: CornersFeedbackFragment) :
    (List<Feeling>, Feeling?) -> Unit {
    override fun invoke(feelings: List<Feeling>, selected: Feeling?) {
        binding.moodOptions.removeAllViews()
        feelings.forEach { feeling ->
            val row = ListItemMoodOptionBinding.inflate(LayoutInflater.from(fragment.context), null, false)
            row.setTitle(fragment.getString(feeling.labelResId))
            row.setSubtitle(fragment.getString(feeling.emojiResId))
            row.setSelected(selected?.isSameFeeling(feeling) == true)
            row.root.setOnClickListener(View.OnClickListener { submit(feeling) })
            binding.moodOptions.addView(row.root)
        }
    }

    private fun submit(feeling: Feeling) {
        fragment.cornerAnalyticsLogger.tracker.logEvent(
            "corners__feedback_submitted",
            hashMapOf("corner_type" to fragment.cornerType, "feeling" to feeling.name)
        )
        fragment.flowViewModel.setState(InitialStateReducer)
        val navController = NavHostFragment.findNavController(fragment)
        if (!navController.popBackStack(R.id.flowCornerMoodFragment, true)) navController.popBackStack()
    }
}
