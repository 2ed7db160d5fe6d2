/*
 * Describes a GraphQL mutation that records a reaction on a story. The two constructor values
 * become the id and reaction variables. The reply is read back into nested classes that hold only
 * the reacted story's id. The adapter from adapter() builds those classes, so their shape must
 * follow the selection set in document().
 */
package app.graphql

import app.api.types.ReactionType
import app.graphql.adapter.AddComicCornerPostReactionAdapter
import java.io.IOException
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class AddStoryReactionMutation(
  val id: String,
  val reaction: ReactionType
) : Mutation<AddStoryReactionMutation.AddStoryReactionMutationData> {
  override fun rootField(): CompiledField = rootFieldOf("Mutation")

  /**
   * Must match the operation name in document(), which is not the root field the mutation calls.
   */
  override fun name(): String {
    return "addStoryReaction"
  }

  // GraphQL document sent for this operation
  override fun document(): String {
    return "mutation addStoryReaction(${'$'}id: ID!, ${'$'}reaction: ReactionType2!) { " +
        "addComicCornerPostReaction(id: ${'$'}id, reaction: ${'$'}reaction) { story { id } } }"
  }

  override fun id(): String = "7de76b0fa04ddc7ba0eb261ecf86a93564a650f659fa77214f9c2efdd28f03df"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Each key is written before its value. id is written as a plain string through StringAdapter,
    // and reaction as the enum's rawValue rather than its Kotlin name.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
    writer.name("reaction")
    writer.value(reaction.rawValue)
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<AddStoryReactionMutationData> {
    return AddComicCornerPostReactionAdapter.obj()
  }

  data class AddStoryReactionMutationData(
    val addComicCornerPostReaction: AddComicCornerPostReactionPayload?
  ) : Mutation.Data


  data class AddComicCornerPostReactionPayload(
    val story: ComicCornerStory?
  )


  /**
   * storyId holds the "id" field selected under story. The payload and story are both nullable, so
   * callers need two null checks before reading it.
   */
  data class ComicCornerStory(
    val storyId: String
  )
}
