/*
 * Closes the settings fragment when invoked, without reporting any click.
 */
package app.analytics2

import app.view.closeFragment
import com.calvavo.settings.SettingsFragment

class DismissClick(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.closeFragment()
    }
}
