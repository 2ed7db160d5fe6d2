/*
 * Pairs each chat kind with the string value it is known by.
 */
package app.profile.model

enum class ChatKind(val value: String) {
  Chat("chat"),
  InspirePost("post")
}
