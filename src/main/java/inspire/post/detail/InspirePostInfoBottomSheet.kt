/*
 * Shows a sheet explaining a post's status, with the text read from remote config. Its lifecycle
 * runs in order: onCreate sets the theme, onCreateView inflates the binding, and onViewCreated
 * fills it. onViewCreated also locks the sheet against being swiped away. onResume logs a
 * screen_view event each time the sheet comes to the front.
 */
package inspire.post.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calvavo.R
import app.databinding.CloseDialogBaseBinding
import app.view.closeFragment
import analytics.inspire.InspireAnalyticsLogger
import analytics.inspire.RemoteConfigInspire
import javax.inject.Inject

/**
 * Bottom sheet whose title and subtitle come from remote config keys chosen by the post status it
 * is given. The status is kept in the arguments, so a sheet the system recreates shows it again.
 */
class InspirePostInfoBottomSheet(): InspirePostInfoSheetBase() {
    /**
     * Create the sheet through this constructor. The no-argument one leaves arguments unset, and
     * reading status then throws in requireArguments.
     */
    constructor(status: String) : this() { arguments = bundleOf("status" to status) }
    /**
     * A missing key falls back to an empty string. That matches no status, so the title and
     * subtitle come out empty.
     */
    val status: String get() = requireArguments().getString("status", "")
    /**
     * Must be injected before onViewCreated, which reads remote config through it.
     */
    @Inject
    lateinit var inspireConfig: RemoteConfigInspire
    /**
     * Assigned in onCreateView. onViewCreated reads it, so it is valid only after inflation.
     */
    lateinit var binding: CloseDialogBaseBinding
    /**
     * Must be injected before onResume, which logs through it.
     */
    @Inject
    lateinit var inspireAnalyticsLogger: InspireAnalyticsLogger
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the sheet theme, with 0 from DEFAULT_STYLE as the style value.
        setStyle(DEFAULT_STYLE, R.style.InspirePostInfoStyles)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = CloseDialogBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so reopening the sheet or coming back to it logs another
        // screen_view.
        val params = mapOf(
            "screen_name" to
            "app.home.inspire.post.info.bottomsheet"
        )
        inspireAnalyticsLogger.analytics.logEvent("screen_view", params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root's parent must carry a BottomSheetBehavior in its layout params, or from throws.
        // With hiding turned off, a swipe cannot dismiss the sheet, so the close button is the way
        // out.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior.isHideable = false
        // Each of the four known statuses reads its own title key. For example, "rejected" reads
        // inspire_post_bottom_sheet_rejected_title, and any other status gives an empty title.
        val title = when(status){
            "published" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_published_title"
            )
            "unpublished" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_unpublished_title"
            )
            "submitted" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_submitted_title"
            )
            "rejected" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_rejected_title"
            )
            else -> ""
        }
        // The same four statuses each read their matching description key, and any other status
        // leaves the subtitle empty.
        val subTitle = when(status){
            "published" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_published_description"
            )
            "unpublished" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_unpublished_description"
            )
            "submitted" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_submitted_description"
            )
            "rejected" -> inspireConfig.remoteConfig.getString(
                "inspire_post_bottom_sheet_rejected_description"
            )
            else -> ""
        }
        binding.setTitle(title)
        binding.setSubtitle(subTitle)
        binding.closeButton.setOnClickListener { dismiss() }

    }

    companion object {
        /**
         * Passed as the style value to setStyle in onCreate.
         */
        const val DEFAULT_STYLE = 0
    }
}
