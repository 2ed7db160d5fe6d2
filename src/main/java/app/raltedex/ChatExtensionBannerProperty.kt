package app.raltedex

/**
 * Property reference selecting chatExtensionViewState from a RalteDexState.
 */
internal val ChatExtensionBannerProperty = RalteDexState::chatExtensionViewState
