/*
 * Splash screen state: one navigation outcome, Idle until a route is set.
 */
package splash

import app.result2.Idle
import app.result2.Outcome
import app.chat.state.Route

data class SplashViewState(
  val stageToNavigate: Outcome<Route> = Idle,
)
