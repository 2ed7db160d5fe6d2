/*
 * A bottom sheet explaining organization IDs. Its title and three description lines come from
 * remote config. onCreate sets the sheet style. onCreateView inflates the binding that
 * onViewCreated needs. onViewCreated fills the labels and hands button clicks to
 * ScreenClickListener. Each resume logs a screen view under the ExpertBookingBottomSheet name.
 */
package app.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.advisor.progress.ScreenClickListener
import app.binding.ActionBindingBase
import app.home.HomeRemoteConfig
import analytics.logScreenView
import com.calvavo.R
import javax.inject.Inject

class OrgIdBottomSheetFragment : HiltBottomSheetDialogFragment() {

    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionBindingBase
    @Inject
    lateinit var homeProfileAnalyticsLogger: HomeProfileAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.BottomSheetStyles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        homeProfileAnalyticsLogger.analyticsRepository.logScreenView("app.home.profile.ExpertBookingBottomSheet")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys map to labels out of order: the title goes to labelThree, and desc1, desc2 and
        // desc3 go to labelTwo, labelOne and labelFour.
        binding.labelThree = homeRemoteConfig.remoteConfigManager.getString("org_id_bottom_sheet_title")
        binding.labelTwo =
            homeRemoteConfig.remoteConfigManager.getString("org_id_bottom_sheet_desc1")
        binding.labelOne =
            homeRemoteConfig.remoteConfigManager.getString("org_id_bottom_sheet_desc2")
        binding.labelFour =
            homeRemoteConfig.remoteConfigManager.getString("org_id_bottom_sheet_desc3")
        // Clicks are delegated to ScreenClickListener with this sheet, its binding and the literal
        // 8.
        binding.button.setOnClickListener(
            ScreenClickListener(
                this,
                binding,
                8
            )
        )
    }

    companion object
}
