/*
 * On each invocation, copies two view-state flags onto the list binding: canRespond drives
 * isRefreshing and noNotifications drives isLoading.
 */
package app.fragment

import app.binding.ListScreenBindingBase

class NotificationsStateBinder(
  val binding: ListScreenBindingBase
) : (NotificationsViewState) -> Unit {
  override fun invoke(viewState: NotificationsViewState) {
    binding.isRefreshing = viewState.canRespond
    binding.isLoading = viewState.noNotifications
  }
}
