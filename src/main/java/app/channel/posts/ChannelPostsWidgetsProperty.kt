/*
 * Exposes the channel posts widgets resource as a property reference on InspireViewState.
 */
package app.channel.posts

val ChannelPostsWidgetsProperty = InspireViewState::channelPostsWidgetsResource
