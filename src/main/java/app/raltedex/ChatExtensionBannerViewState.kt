/*
 * Immutable view state for the secondary banner; every field except the banner type has a default,
 * so copy() can change one flag at a time.
 */
package app.raltedex

import app.chat3.BannerType

data class ChatExtensionBannerViewState(
  val secondaryBannerType: BannerType?,
  @JvmField val secondaryBannerContent: String? = null,
  @JvmField val showLoaderForChatExtension: Boolean = false,
  val premiumMinsInWallet: Float? = null,
  val hasEnoughBalanceForExtension: Boolean? = null,
  val isChatExtensionAcceptedByMwarrior: Boolean? = null,
  @JvmField val isExtensionAccepted: Boolean? = false,
  @JvmField val isExtensionRejected: Boolean? = false,
) {
  /**
   * False for a null type and for any type outside the four CHAT_EXTENSION_ values; the set is
   * built anew on each read.
   */
  val isChatExtensionBanner: Boolean
    get() = secondaryBannerType != null && secondaryBannerType in
      setOf(
        BannerType.CHAT_EXTENSION_ENABLED,
        BannerType.CHAT_EXTENSION_ACCEPTED,
        BannerType.CHAT_EXTENSION_REJECTED,
        BannerType.CHAT_EXTENSION_QUOTA_EXHAUSTED,
      )
}
