/*
 * Defines the CaptureSoundCornerReaction GraphQL mutation. A required input is written through
 * CaptureSoundCornerReactionMutationInputAdapter as the single "input" variable, and
 * CaptureSoundCornerReactionAdapter parses the reply. The reply is parsed into a chain of classes:
 * Data, then CaptureSoundCornerReaction, then the result with title and reactions, then Reactions
 * holding a list of Total entries plus a nullable you string. Nearly every link in that chain is
 * nullable, so readers must null-check at each level. Equality of the mutation itself depends only
 * on input.
 */
package app.graphql

import app.api.adapter.CaptureSoundCornerReactionMutationInputAdapter
import app.api.types.CaptureSoundCornerReactionInput
import app.graphql.adapter.CaptureSoundCornerReactionAdapter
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
class CaptureSoundCornerReactionMutation(
  public val input: CaptureSoundCornerReactionInput,
) : Mutation<CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun rootField(): CompiledField = rootFieldOf("Mutation")


  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key "input" and the adapter used for the value must agree with the $input variable and
    // its CaptureSoundCornerReactionMutationInput! type in OPERATION_DOCUMENT.
    writer.name("input")
    CaptureSoundCornerReactionMutationInputAdapter.obj().toJson(writer,
        customScalarAdapters, input)
  }

  /**
   * The response adapter fills the classes below from the fields selected in OPERATION_DOCUMENT,
   * so the three have to change together.
   */
  public override fun adapter(): Adapter<CaptureSoundCornerReactionData> =
      CaptureSoundCornerReactionAdapter.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CaptureSoundCornerReactionMutation) return false
    return input == other.input
  }

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String = "CaptureSoundCornerReactionMutation(input=$input)"

  public data class CaptureSoundCornerReactionData(
    public val captureSoundCornerReaction: CaptureSoundCornerReaction?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CaptureSoundCornerReactionData) return false
      return captureSoundCornerReaction == other.captureSoundCornerReaction
    }

    public override fun hashCode(): Int = captureSoundCornerReaction?.hashCode() ?: 0

    public override fun toString(): String =
        "Data(captureSoundCornerReaction=$captureSoundCornerReaction)"
  }

  public data class CaptureSoundCornerReaction(
    public val `data`: CaptureSoundCornerReactionResult?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CaptureSoundCornerReaction) return false
      return data == other.data
    }

    public override fun hashCode(): Int = data?.hashCode() ?: 0

    public override fun toString(): String = "CaptureSoundCornerReaction(data=$data)"
  }

  /**
   * title is non-null and always expected in the reply, while reactions may be absent or null.
   */
  public data class CaptureSoundCornerReactionResult(
    public val title: String,
    public val reactions: Reactions?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CaptureSoundCornerReactionResult) return false
      if (title != other.title) return false
      if (reactions != other.reactions) return false
      return true
    }

    /**
     * Fields are combined in declaration order with the usual multiplier 31, and null reactions
     * adds 0; for a title whose hash is h and null reactions, the result is 31 * h.
     */
    public override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + (reactions?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Data1(title=$title, reactions=$reactions)"
  }

  /**
   * Both the total list and its elements are nullable, so total can be null, empty, or hold null
   * entries, and each case must be handled separately.
   */
  public data class Reactions(
    public val total: List<Total?>?,
    public val you: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Reactions) return false
      if (total != other.total) return false
      if (you != other.you) return false
      return true
    }

    /**
     * Null total and null you each contribute 0, so Reactions(null, null) hashes to 31 * 0 + 0 =
     * 0.
     */
    public override fun hashCode(): Int {
      var result = total?.hashCode() ?: 0
      result = 31 * result + (you?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Reactions(total=$total, you=$you)"
  }

  /**
   * Both the reaction string and its count are nullable, so a missing count arrives as null rather
   * than 0.
   */
  public data class Total(
    public val reaction: String?,
    public val total: Int?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Total) return false
      if (reaction != other.reaction) return false
      if (total != other.total) return false
      return true
    }

    /**
     * For reaction = null and total = 3, this gives 31 * 0 + 3 = 3, because an Int hashes to its
     * own value.
     */
    public override fun hashCode(): Int {
      var result = reaction?.hashCode() ?: 0
      result = 31 * result + (total?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Total(reaction=$reaction, total=$total)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "9cd1dc94f7b0cf5b776e08503f0963c824defb2010979253d04c7b077009d31c"

    /**
     * The selection set decides which fields of the classes above get filled: title,
     * reactions.total { reaction total } and reactions.you.
     */
    public const val OPERATION_DOCUMENT: String = "mutation CaptureSoundCornerReaction(${'$'}input: CaptureSoundCornerReactionMutationInput!) { captureSoundCornerReaction(input: ${'$'}input) { data { title reactions { total { reaction total } you } } } }"

    public const val OPERATION_NAME: String = "CaptureSoundCornerReaction"
  }
}
