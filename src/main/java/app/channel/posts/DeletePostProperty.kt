/*
 * Holds a property reference to InspireViewState's deletePost field.
 */
package app.channel.posts

private object DeletePostProperty {
  val instance = InspireViewState::deletePost
}
