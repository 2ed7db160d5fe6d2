/*
 * Holds a parsed chat request, with nested types for its tag, match, user and advisor, built by
 * ChatRequestDetailsAdapter and its field adapters. Non-null properties match the fields those
 * adapters force with !!, and the Any-typed values keep whatever AnyAdapter decoded.
 */
package app.chat2

import app.api.types.CallStatus

data class ChatRequestDetails(
  val createdAt: kotlin.Any,
  val modifiedAt: kotlin.Any,
  val id: kotlin.String,
  val moodRecording: kotlin.String,
  val status: CallStatus,
  val newUser: kotlin.Boolean?,
  val type: String?,
  val isPaid: kotlin.Boolean?,
  val tag: ChatRequestDetails.Tag?,
  val match: ChatRequestDetails.Match?,
  val user: ChatRequestDetails.User?,
  val advisor: ChatRequestDetails.Advisor?
) {
  data class Advisor(
    val id: kotlin.String,
    val userId: kotlin.Any,
    val username: kotlin.String,
    val profile: ChatRequestDetails.Profile1?,
    val createdAt: kotlin.Any
  )

  data class Profile(
    val displayPic: kotlin.String?
  )

  /**
   * Same shape as Profile but a separate type, referenced here only by Advisor.profile, so the two
   * cannot be swapped.
   */
  data class Profile1(
    val displayPic: kotlin.String?
  )

  data class User(
    val id: kotlin.String,
    val userId: kotlin.Any,
    val username: kotlin.String,
    val profile: ChatRequestDetails.Profile?,
    val createdAt: kotlin.Any
  )

  data class Match(
    val score: kotlin.Int?,
    val description: kotlin.collections.List<kotlin.String>?
  )

  data class Tag(
    val id: kotlin.Any,
    val name: kotlin.String,
    val displayName: kotlin.String,
    val tagType: kotlin.String?
  )
}
