/*
 * Wallet card list item: bind turns the UserWallet into a WalletItemViewState through
 * toWalletViewState and sets it as the binding's data, and a tap passes the wallet's currency type
 * to onClick. The state depends on the currency type's ordinal: ordinals 0 and 1 each get their
 * own texts, images and colours, and any other ordinal gives null data.
 */
package profile

import androidx.databinding.ViewDataBinding
import app.binding.ProfileHeaderBindingBase
import app.home.HomeRemoteConfig
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import app.view.BindingItem
import com.calvavo.R

class WalletItem(
    @JvmField val wallet: UserWallet,
    private val remoteConfig: HomeRemoteConfig,
    @JvmField val onClick: (CurrencyType) -> Unit
) : BindingItem<ViewDataBinding>(R.layout.item_wallet) {

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as ProfileHeaderBindingBase).apply {
            data = toWalletViewState(wallet, remoteConfig)
            // A tap hands the wallet's currency to the handler, which opens that wallet's screen.
            root.setOnClickListener { onClick(wallet.currencyType) }
        }
    }
}

// Maps the wallet's currency type (by ordinal) to its card state; other types get no state
private fun toWalletViewState(
    userWallet: UserWallet,
    homeRemoteConfig: HomeRemoteConfig
): WalletItemViewState? =
    when (userWallet.currencyType.ordinal) {
        // For a fractional balance such as 12.9, toInt() makes this show "12". The CTA label is
        // fixed here, while ordinal 1 reads its label from remote config.
        0 -> WalletItemViewState(
            userWallet.balance.toInt().toString(),
            homeRemoteConfig.remoteConfigManager.getString("profile__prem_min_wallet_desc"),
            "Recharge",
            R.drawable.ic_diamond_prem_min,
            R.drawable.bg_rect_left_rounded_white_10,
            R.color.colorPrimary,
            R.drawable.bg_rect_rounded_light_blue_10
        )
        1 -> WalletItemViewState(
            userWallet.balance.toInt().toString(),
            homeRemoteConfig.remoteConfigManager.getString("profile__cash_wallet_desc"),
            homeRemoteConfig.remoteConfigManager.getString("profile__cash_wallet_cta"),
            R.drawable.ic_trophy_jm_cash,
            R.drawable.bg_rect_white,
            R.color.colorOrange,
            R.drawable.bg_rect_rounded_light_orange_10
        )
        else -> null
    }
