package app.graphql

import app.api.types.CancelChatRequestInput
import app.graphql.adapter.CancelChatRequestAdapter
import deque.Lists
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "KotlinRedundantDiagnosticSuppress", "REDUNDANT_PROJECTION",
    "DEPRECATION")
/**
 * Mutation that cancels one chat request. input is non-null because the document declares it as
 * CancelChatRequestMutationInput!.
 */
class CancelChatRequestMutation(
  public val input: CancelChatRequestInput,
) : Mutation<CancelChatRequestMutation.CancelChatRequestData> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun rootField(): CompiledField = rootFieldOf("Mutation")


  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Unlike the queries, there is no presence check here. The name is always written, then the
    // value through Lists.
    writer.name("input")
    Lists.obj().toJson(writer, customScalarAdapters, input)
  }

  public override fun adapter(): Adapter<CancelChatRequestData> =
      CancelChatRequestAdapter.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CancelChatRequestMutation) return false
    return input == other.input
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "CancelChatRequestMutation(input=$input)"

  public data class CancelChatRequestData(
    public val cancelChatRequest: CancelChatRequest?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CancelChatRequestData) return false
      return cancelChatRequest == other.cancelChatRequest
    }

    public override fun hashCode(): Int = cancelChatRequest?.hashCode() ?: 0

    public override fun toString(): String = "Data(cancelChatRequest=$cancelChatRequest)"
  }

  /**
   * Reaching the id takes two null checks, since cancelChatRequest and data may each be null. id
   * itself is non-null.
   */
  public data class CancelChatRequest(
    public val `data`: CancelChatRequestResult?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CancelChatRequest) return false
      return data == other.data
    }

    public override fun hashCode(): Int = data?.hashCode() ?: 0

    public override fun toString(): String = "CancelChatRequest(data=$data)"
  }

  public data class CancelChatRequestResult(
    public val id: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CancelChatRequestResult) return false
      return id == other.id
    }

    public override fun hashCode(): Int = id.hashCode()

    public override fun toString(): String = "Data1(id=$id)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "8d5ddd1d2de76bb0a51cbb888ca98c37aacc6990d1981a6da1429ad6902d6038"

    /**
     * The document selects only data { id }, so CancelChatRequestResult can hold nothing else
     * unless both change together.
     */
    public const val OPERATION_DOCUMENT: String = "mutation cancelChatRequest(${'$'}input: CancelChatRequestMutationInput!) { cancelChatRequest(input: ${'$'}input) { data { id } } }"

    public const val OPERATION_NAME: String = "cancelChatRequest"
  }
}
