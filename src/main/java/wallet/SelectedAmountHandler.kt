/*
 * Writes the given wallet's balance into the binding caption as text. A null wallet or a null
 * balance falls back to 0F, which is shown as "0.0".
 */
package wallet

import app.binding3.InspireScreenBaseBinding
import app.profile.model.UserWallet

internal class SelectedAmountHandler(
    private val binding: InspireScreenBaseBinding
) : (UserWallet?) -> Unit {
    override fun invoke(wallet: UserWallet?) {
        binding.setCaption(wallet?.balance.let { it ?: 0F }.toString())
    }
}
