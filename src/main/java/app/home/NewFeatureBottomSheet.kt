/*
 * Shows a new-feature sheet whose texts, banner image and feature list come from public fields
 * that callers set before showing it. onCreate picks the sheet style, onCreateView inflates the
 * binding and strips the dialog's background and title, and onViewCreated copies the fields into
 * the views and adapter. onResume logs a screen_view event through the injected analytics logger
 * each time the sheet resumes, and the start button only dismisses the sheet.
 */
package app.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import feature.prefs.AllFeatureDetailItem
import app.view.loadImage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvavo.R
import com.calvavo.databinding.FeatureLaunchingBottomSheetBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

class NewFeatureBottomSheet : HiltFragment() {

    /**
     * These fields are read only in onViewCreated and onResume, so changing them after the view is
     * built does not update the texts, image or list.
     */
    @JvmField
    var title: String = ""

    @JvmField
    var subtitle: String = ""

    @JvmField
    var buttonText: String = ""

    @JvmField
    var description: String = ""

    @JvmField

    var launchCount: Int = 0

    @JvmField
    var imageUrl: String = ""

    @JvmField
    var features: List<BottomSheetHeaderItem> = emptyList()

    @JvmField
    var campaign: AllFeatureDetailItem? = null

    @JvmField
    var onCloseCallback: (() -> Unit)? = null

    /**
     * Assigned in onCreateView; reading it before then throws, because the property is lateinit.
     */
    lateinit var binding: FeatureLaunchingBottomSheetBinding

    @Inject
    lateinit var homeAnalyticsLogger: HomeAnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyles)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment attaches the returned root to its container
        // itself.
        binding = FeatureLaunchingBottomSheetBinding.inflate(
            inflater,
            container,
            false
        )

        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // requestFeature has to run before the dialog's content is set, so it stays here rather
        // than after the view exists.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        with(homeAnalyticsLogger) {
            // A fresh map on every resume, so no keys carry over from an earlier event.
            val featureLaunchData = hashMapOf<String, Any>()
            featureLaunchData["screen_name"] = "app.home.newfeaturedetail.bottomsheet"


            if (campaign != null) {
                featureLaunchData["campaign_id"] = "null"
                featureLaunchData["campaign_name"] = "null"
                featureLaunchData["trigger_event"] = "null"
                featureLaunchData["campaign_start_date"] = "null"
                featureLaunchData["campaign_end_date"] = "null"
                featureLaunchData["min_launch_count"] = "null"
                featureLaunchData["max_launch_count"] = "null"
                featureLaunchData["current_launch_count"] = launchCount
            }

            analyticsTracker.logEvent("screen_view", featureLaunchData)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter each time the view is created; it receives the features at the end of this
        // method.
        val groupAdapter = GroupAdapter<GroupieViewHolder>()

        binding.introText.text = title

        binding.chatText.text = subtitle

        binding.startButton.text = buttonText

        binding.featureList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }

        // Both branches set visibility, so an empty description hides the view whatever the
        // layout's default is.
        if (description.isEmpty()) {
            binding.descriptionText.visibility = View.GONE
        } else {
            binding.descriptionText.apply {
                visibility = View.VISIBLE
                text = description
            }
        }

        binding.startButton.setOnClickListener {
            dismiss()
        }

        binding.imgTopBanner.loadImage(
            imageUrl = imageUrl,
            placeholderResource = R.drawable.ic_image_loading
        )

        // Replaces the adapter's groups with features; an empty list leaves the list empty.
        groupAdapter.update(features)
    }

    companion object {
        const val DEFAULT_INDEX = 0


    }


}
