/*
 * Display state for one wallet card: amount text, optional description and CTA label, and resource
 * ids for its image, backgrounds and CTA text colour.
 */
package profile

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class WalletItemViewState(
    val amount: String,
    val walletDescription: String?,
    val walletCTATitle: String?,
    @DrawableRes val walletImageResource: Int,
    @DrawableRes val itemBackgroundResource: Int,
    @ColorRes val walletCtaTitleResource: Int,
    @DrawableRes val ctaBackgroundResource: Int,
)
