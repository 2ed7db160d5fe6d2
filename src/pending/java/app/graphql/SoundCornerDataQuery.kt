package app.graphql

import app.graphql.adapter.SoundCornerDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class SoundCornerDataQuery : Query<SoundCornerDataQuery.Data> {
    // This query takes no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> = SoundCornerDataAdapter.obj()

    /**
     * The selection set mirrors the classes below field for field, so adding or dropping a field
     * here needs the matching property change.
     */
    override fun document(): String = "query getSoundCornerData { soundCornerPosts { edges { node { id title content publishedAt createdAt user { userId username displayPic createdAt } audio { id thumbnailUrl audio order description } video { id thumbnailUrl video order description } widgetType } } } }"

    override fun id(): String = "c65e6a72f709c5db2ea3e06be99324267fd25e74cf9748ce4fd48c3ba70ac5d8"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "getSoundCornerData"

    data class Data(val soundCornerPosts: SoundCornerPosts?) : Query.Data

    data class SoundCornerPosts(val edges: List<Edge>)

    /**
     * Each edge may carry a null node, and the edges list is non-null but may be empty.
     */
    data class Edge(val node: Node?)

    /**
     * publishedAt may be null while createdAt may not, and both timestamps stay untyped as Any.
     */
    data class Node(
        val id: String,
        val title: String,
        val content: String,
        val publishedAt: Any?,
        val createdAt: Any,
        val user: User?,
        val audio: List<Audio>?,
        val video: List<Video>?,
        val widgetType: String?
    )

    data class User(
        val userId: Any,
        val username: String,
        val displayPic: String?,
        val createdAt: Any
    )

    data class Audio(
        val id: Any,
        val thumbnailUrl: String?,
        val audio: String?,
        val order: Int,
        val description: String?
    )

    data class Video(
        val id: Any,
        val thumbnailUrl: String?,
        val video: String?,
        val order: Int,
        val description: String?
    )

}
