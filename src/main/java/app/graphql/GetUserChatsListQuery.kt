/*
 * Defines the getUserChatsList GraphQL query, which fetches a list of chats and passes one
 * optional isAdvisor argument to getUserChats. The flag is an Optional<Boolean?>: Absent leaves
 * the variable out, Present(true) or Present(false) sends it, and Present(null) sends an explicit
 * null. GetUserChatsAdapter parses the reply into GetUserChatsListData, then GetUserChats, then a
 * list of Edge, then Node, where each Node pairs its __typename with the ChatListDetails fragment
 * model. Equality and hashing of the query depend only on isAdvisor.
 */
package app.graphql

import app.chat2.ChatListDetails
import app.graphql.adapter.GetUserChatsAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
 * The nullable Boolean? inside Optional lets a caller tell leaving the argument out apart from
 * sending null.
 */
class GetUserChatsListQuery(
  isAdvisor: Optional<Boolean?> = Optional.Absent,
) : Query<GetUserChatsListQuery.GetUserChatsListData> {
  public val isAdvisor: Optional<Boolean?> = isAdvisor

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun rootField(): CompiledField = rootFieldOf("Query")


  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  // The variable is written only when present
  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // For isAdvisor = Present(null), this branch runs and writes "isAdvisor": null; only
    // Optional.Absent leaves the variables object empty.
    if (isAdvisor is Optional.Present) {
      writer.name("isAdvisor")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, isAdvisor)
    }
  }

  /**
   * The adapter builds the classes below from the fields selected in OPERATION_DOCUMENT, so a
   * change to the selection needs a matching adapter change.
   */
  public override fun adapter(): Adapter<GetUserChatsListData> =
      GetUserChatsAdapter.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetUserChatsListQuery) return false
    return isAdvisor == other.isAdvisor
  }

  /**
   * Absent, Present(null), Present(true) and Present(false) are distinct values here, as they are
   * in equals.
   */
  public override fun hashCode(): Int = isAdvisor.hashCode()

  public override fun toString(): String = "GetUserChatsListQuery(isAdvisor=$isAdvisor)"

  public data class GetUserChatsListData(
    public val getUserChats: GetUserChats?,
  ) : Query.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetUserChatsListData) return false
      return getUserChats == other.getUserChats
    }

    /**
     * A null getUserChats hashes to 0, which agrees with equals treating two nulls as equal.
     */
    public override fun hashCode(): Int = getUserChats?.hashCode() ?: 0

    public override fun toString(): String = "Data(getUserChats=$getUserChats)"
  }

  /**
   * edges is non-null but may contain null entries, and each Edge may hold a null node.
   */
  public data class GetUserChats(
    public val edges: List<Edge?>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetUserChats) return false
      return edges == other.edges
    }

    public override fun hashCode(): Int = edges.hashCode()

    public override fun toString(): String = "GetUserChats(edges=$edges)"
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
   * chatListDetails is non-null because the fragment is spread directly on every returned node.
   */
  public data class Node(
    public val __typename: String,
    public val chatListDetails: ChatListDetails,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (__typename != other.__typename) return false
      if (chatListDetails != other.chatListDetails) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + chatListDetails.hashCode()
      return result
    }

    public override fun toString(): String =
        "Node(__typename=$__typename, chatListDetails=$chatListDetails)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "7ea7454cf143fd8a0f30d8992997d35681a50524ca8859bc0b8294ee03f92632"

    /**
     * The operation text is followed by the chatListDetails fragment it spreads on ChatType. The
     * fields listed there are the only ones ChatListDetails can hold.
     */
    public const val OPERATION_DOCUMENT: String = "query getUserChatsList(${'$'}isAdvisor: Boolean) { getUserChats(isAdvisor: ${'$'}isAdvisor) { edges { node { __typename ...chatListDetails } } } }  fragment chatListDetails on ChatType { createdAt modifiedAt id status user { id userId username profile { displayPic } createdAt } advisor { id userId username profile { displayPic } createdAt } userFeedback { type } }"

    public const val OPERATION_NAME: String = "getUserChatsList"
  }
}
