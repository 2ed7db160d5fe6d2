/*
 * Click handler that only records a CTA click. It sends the success CTA text from the maintenance
 * config strings, the dialog_under_maintenence string as context and no destination.
 */
package app.home

import android.view.View
import app.view.BaseFragment
import com.calvavo.R
import com.calvavo.core.remoteconfig.models.ChatRequestUnderMaintenanceStr
import com.calvavo.home.HomeViewModel

class UnderMaintenanceClickListener(
    private val viewModel: HomeViewModel,
    private val maintenanceStr: ChatRequestUnderMaintenanceStr,
    private val bindingFragment: BaseFragment
) : (View) -> Unit {

    /**
     * The clicked view is unused, and unlike UserBlacklistedClickListener this handler navigates
     * nowhere.
     */
    override fun invoke(view: View) {
        viewModel.trackCtaClick(
            ctaCategory = maintenanceStr.successCta,
            dialogContext = bindingFragment.getString(R.string.dialog_under_maintenence),
            destination = null
        )
    }
}
