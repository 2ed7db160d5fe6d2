/*
 * Returns a copy of the notifications view state with isExpanded set to false, collapsing it.
 */
package app.fragment

object ClearStateReducer : Function1<NotificationsViewState, NotificationsViewState> {
  override fun invoke(currentState: NotificationsViewState): NotificationsViewState = currentState.copy(
    isExpanded = false
  )
}
