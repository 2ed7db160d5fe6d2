package app.graphql.adapter

import app.graphql.AddCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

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
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt is kept as an untyped value and is not parsed here.
                2 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> author = UserAdapter2.obj().nullable().fromJson(reader,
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
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("content")
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("author")
        UserAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.author)
    }
}
