package app.fragments

import android.net.Uri
import app.navigation.destinations.InspirePrefilledPostDestination
import app.view.navigateWithAction

/**
 * The feedback dialog's inspire step: opens a new inspire post prefilled with the captured quote
 * card image (no channel, no text yet), then closes the dialog.
 */
class Models(private val fragment: InjectableFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.navigateWithAction(InspirePrefilledPostDestination(uri.toString(), "", ""))
        fragment.dismiss()
    }
}
