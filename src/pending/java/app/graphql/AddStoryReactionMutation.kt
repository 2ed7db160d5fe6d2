package app.graphql

import app.api.types.ReactionType
import app.graphql.adapter.AddComicCornerPostReactionAdapter
import java.io.IOException
import q2.`b_2$e`

data class AddStoryReactionMutation(
  val id: String,
  val reaction: ReactionType
) : q2.l_2<AddStoryReactionMutation.Data> {
  override fun name(): String {
    return "addStoryReaction"
  }

  // GraphQL document sent for this operation
  override fun c(): String {
    // Only the story id is selected, matching the single property of Story below.
    return "mutation addStoryReaction(${'$'}id: ID!, ${'$'}reaction: ReactionType2!) { " +
        "addComicCornerPostReaction(id: ${'$'}id, reaction: ${'$'}reaction) { story { id } } }"
  }

  override fun id(): String = "7de76b0fa04ddc7ba0eb261ecf86a93564a650f659fa77214f9c2efdd28f03df"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun a(
    writer: u2.e_2,
    customScalarAdapters: q2.f_2
  ) {
    writer.q1("id")
    (q2.b_2.a as `b_2$e`).e(writer, customScalarAdapters, id)
    writer.q1("reaction")
    // Sent as its rawValue string. The document types this variable ReactionType2, so each
    // rawValue must be a name that type accepts.
    writer.S(reaction.rawValue)
  }

  // Adapter that reads the response data
  override fun b(): q2.a_2<Data> {
    return q2.b_2.d(AddComicCornerPostReactionAdapter, false, 1)
  }

  data class Data(
    val addComicCornerPostReaction: AddComicCornerPostReaction?
  ) : q2.o_2.a_2


  data class AddComicCornerPostReaction(
    val story: Story?
  )


  data class Story(
    val id: String
  )
}
