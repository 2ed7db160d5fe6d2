/*
 * On a click, opens the fragment's guidelines sheet and reports the extension response to the view
 * model, using the extend-extension-enabled string resolved through the context holder's context.
 */
package app.raltedex

import android.view.View
import app.fragments.BlacklistDialog.BlacklistDialogBuilder as ContextHolder
import com.calvavo.R
import com.calvavo.raltedex.RalteDexFragment

class ExtensionEnabledClickHandler(
    private val fragment: RalteDexFragment,
    private val contextHolder: ContextHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showGuidelinesSheet()
        fragment.viewModel.trackExtensionResponse(contextHolder.context.getString(R.string.extend_extension_enabled_dialog))
    }
}
