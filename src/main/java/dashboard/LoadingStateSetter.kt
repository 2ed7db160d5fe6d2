/*
 * Acts as a stateless reducer that returns a copy of the dashboard state with the intro animation
 * marked as completed.
 */
package dashboard

import kotlin.jvm.internal.Lambda

internal object LoadingStateSetter : Lambda<DashboardViewState>(1), (DashboardViewState) -> DashboardViewState {

  override fun invoke(p1: DashboardViewState): DashboardViewState {
    return p1.copy(isIntroAnimationCompleted = true)
  }
}
