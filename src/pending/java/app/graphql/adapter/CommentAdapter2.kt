package app.graphql.adapter

import app.graphql.AddCommentMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Maps a comment whose id, content and createdAt are required; author is optional.
 */
object CommentAdapter2 : Adapter<AddCommentMutation.CommentData> {
    val RESPONSE_NAMES: List<String> = listOf("id", "content", "createdAt", "author")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddCommentMutation.CommentData {
        var id: String? = null
        var content: String? = null
        var createdAt: Any? = null
        var author: AddCommentMutation.Author? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> content = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt is kept as an untyped value and is not parsed here.
                2 -> createdAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> author = Adapters.nullable(Adapters.obj(UserAdapter2, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws NullPointerException when a required field was absent or null; only
        // author may be null.
        return AddCommentMutation.CommentData(
            id = id!!,
            content = content!!,
            createdAt = createdAt!!,
            author = author
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: AddCommentMutation.CommentData) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("content")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("createdAt")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("author")
        Adapters.nullable(Adapters.obj(UserAdapter2, false)).toJson(writer, customScalarAdapters, value.author)
    }
}
