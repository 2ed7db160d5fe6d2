/*
 * When invoked, logs a CTA analytics event labelled from a remote-config key with the current
 * route, then dispatches PreferAdvisorAction through withState.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexFragment

internal class FavModalCtaHandler(val fragment: RalteDexFragment) : () -> Unit {

  override fun invoke() {
    val g = fragment
    g.analyticsLogger.trackCtaEvent(true, g.remoteConfig.values.getString("fav_mwarrior_modal_cta"), g.screen.route, null, false, null)
    val model = g.viewModel
    model.withState(PreferAdvisorAction(model))
  }
}
