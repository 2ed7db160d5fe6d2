/*
 * Defines the getUserChatRequestById GraphQL query. It fetches one chat request along with its
 * chat and that chat's leading sessions. Both variables are Optional, and serializeVariables
 * writes only the ones wrapped in Optional.Present, so an Absent variable is left out of the
 * request. GetUserChatRequestByIdAdapter parses the reply into nested classes, and each object
 * pairs its __typename with a fragment model (ChatRequestDetails, ChatDetails or
 * ChatSessionDetails) holding that fragment's fields. OPERATION_DOCUMENT carries the three
 * fragment definitions after the operation text, and the session page always starts at offset 0,
 * with its size taken from noOfSessions.
 */
package app.graphql

import app.chat2.ChatDetails
import app.chat2.ChatRequestDetails
import app.chat2.ChatSessionDetails
import app.graphql.adapter.GetUserChatRequestByIdAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION",
    "DEPRECATION")
/**
 * With both defaults the query sends no variables at all, because each parameter stays
 * Optional.Absent.
 */
class GetUserChatRequestByIdQuery(
  chatRequestId: Optional<String> = Optional.Absent,
  noOfSessions: Optional<Int> = Optional.Absent,
) : Query<GetUserChatRequestByIdQuery.GetUserChatRequestByIdData> {
  public val chatRequestId: Optional<String> = chatRequestId

  public val noOfSessions: Optional<Int> = noOfSessions

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun rootField(): CompiledField = rootFieldOf("Query")


  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  // Only variables that are present get written
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Present(null) still takes this branch and writes an explicit null, because the adapter is
    // the nullable one; only Absent skips the key.
    if (chatRequestId is Optional.Present) {
      writer.name("chatRequestId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, chatRequestId)
    }
    // This value feeds first: in the sessions selection; for example, Present(5) writes
    // "noOfSessions": 5 and the server reads it with offset 0.
    if (noOfSessions is Optional.Present) {
      writer.name("noOfSessions")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, noOfSessions)
    }
  }

  public override fun adapter(): Adapter<GetUserChatRequestByIdData> =
      GetUserChatRequestByIdAdapter.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetUserChatRequestByIdQuery) return false
    if (chatRequestId != other.chatRequestId) return false
    if (noOfSessions != other.noOfSessions) return false
    return true
  }

  /**
   * Each Optional is hashed whole, so Absent and Present(null) may hash differently; this matches
   * equals, which also tells them apart.
   */
  public override fun hashCode(): Int {
    var result = chatRequestId.hashCode()
    result = 31 * result + noOfSessions.hashCode()
    return result
  }

  public override fun toString(): String =
      "GetUserChatRequestByIdQuery(chatRequestId=$chatRequestId, noOfSessions=$noOfSessions)"

  public data class GetUserChatRequestByIdData(
    public val getUserChatRequestById: GetUserChatRequestById?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetUserChatRequestByIdData) return false
      return getUserChatRequestById == other.getUserChatRequestById
    }

    public override fun hashCode(): Int {
      var result = getUserChatRequestById?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String =
        "Data(getUserChatRequestById=$getUserChatRequestById)"
  }

  /**
   * __typename is selected explicitly before the fragment spread. chatRequestDetails is non-null
   * because its fragment is spread directly on this object, while chat can be null.
   */
  public data class GetUserChatRequestById(
    public val __typename: String,
    public val chat: Chat?,
    public val chatRequestDetails: ChatRequestDetails,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetUserChatRequestById) return false
      if (__typename != other.__typename) return false
      if (chat != other.chat) return false
      if (chatRequestDetails != other.chatRequestDetails) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (chat?.hashCode() ?: 0)
      result = 31 * result + chatRequestDetails.hashCode()
      return result
    }

    public override fun toString(): String =
        "GetUserChatRequestById(__typename=$__typename, chat=$chat, chatRequestDetails=$chatRequestDetails)"
  }

  /**
   * sessions may be null even when the chat is present, whereas chatDetails is always built from
   * the spread chatDetails fragment.
   */
  public data class Chat(
    public val __typename: String,
    public val sessions: Sessions?,
    public val chatDetails: ChatDetails,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Chat) return false
      if (__typename != other.__typename) return false
      if (sessions != other.sessions) return false
      if (chatDetails != other.chatDetails) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (sessions?.hashCode() ?: 0)
      result = 31 * result + chatDetails.hashCode()
      return result
    }

    public override fun toString(): String =
        "Chat(__typename=$__typename, sessions=$sessions, chatDetails=$chatDetails)"
  }

  /**
   * edges itself is non-null, but each Edge and its node can be null, so code walking sessions
   * must skip null entries.
   */
  public data class Sessions(
    public val edges: List<Edge?>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Sessions) return false
      return edges == other.edges
    }

    public override fun hashCode(): Int = edges.hashCode()

    public override fun toString(): String = "Sessions(edges=$edges)"
  }

  public data class Edge(
    public val node: Node?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      return node == other.node
    }

    public override fun hashCode(): Int = node?.hashCode() ?: 0

    public override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * Every node that is present carries a non-null ChatSessionDetails built from the
   * chatSessionDetails fragment on ChatSessionType.
   */
  public data class Node(
    public val __typename: String,
    public val chatSessionDetails: ChatSessionDetails,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (chatSessionDetails != other.chatSessionDetails) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + chatSessionDetails.hashCode()
      return result
    }

    public override fun toString(): String =
        "Node(__typename=$__typename, chatSessionDetails=$chatSessionDetails)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "e9d34937fb4d43d815ac6e0c7502360ba9c2402c9e79c37c08548c1ac2e8167a"

    /**
     * The operation text is followed by every fragment it spreads. Changing a fragment's fields
     * requires matching edits to its model class and to the adapter.
     */
    public const val OPERATION_DOCUMENT: String = "query getUserChatRequestById(${'$'}chatRequestId: String, ${'$'}noOfSessions: Int) { getUserChatRequestById(chatRequestId: ${'$'}chatRequestId) { __typename ...chatRequestDetails chat { __typename ...chatDetails sessions(offset: 0, first: ${'$'}noOfSessions) { edges { node { __typename ...chatSessionDetails } } } } } }  fragment chatRequestDetails on ChatRequestType { createdAt modifiedAt id moodRecording status newUser type isPaid tag { id name displayName tagType } match { score description } user { id userId username profile { displayPic } createdAt } advisor { id userId username profile { displayPic } createdAt } }  fragment chatDetails on ChatType { createdAt modifiedAt id status tag { id name displayName tagType } user { id userId username profile { displayPic } createdAt isBlacklisted } advisor { id userId username profile { displayPic } createdAt isBlacklisted } userFeedback { type } quota { daysLeft resetDate quotaLeft } }  fragment chatSessionDetails on ChatSessionType { createdAt modifiedAt id status isPaid startTime endTime advisorResponse peerResponse extensionStatus extensionEnabled duration connectionId type startTime }"

    public const val OPERATION_NAME: String = "getUserChatRequestById"
  }
}
