/*
 * Holds a property reference to InspireViewState's reportPost field.
 */
package app.channel.posts

private object ReportPostProperty {
  val instance = InspireViewState::reportPost
}
