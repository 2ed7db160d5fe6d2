/*
 * Builds a GraphQL query that fetches up to `stories` comic corner posts and models the response
 * as nested data classes. The only variable, written by serializeVariables, is bound to the
 * `first` argument in document(). The response is decoded into Data through the adapter from
 * adapter() and reached through Data, ComicCornerPosts, Edge, Node and finally Medium, User2 and
 * Profile.
 */
package app.graphql

import app.graphql.adapter.ComicCornerPostsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

data class GetComicCornerStoriesQuery(
    val stories: Int
) : Query<GetComicCornerStoriesQuery.Data> {

    /**
     * Writes only the name/value pair, with no enclosing braces, so the caller must already have
     * opened the variables object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("stories")
        IntAdapter.toJson(writer, customScalarAdapters, stories)
    }

    /**
     * `${'$'}` emits a literal dollar sign so Kotlin does not interpolate, giving text such as
     * "$stories: Int!".
     */
    override fun document(): String =
        "query GetComicCornerStories(${'$'}stories: Int!) { comicCornerPosts(first: ${'$'}stories) { edges { node { id title content widgetType publishedAt media { image } user { username profile { displayPic } } actions reactions } } totalCount edgeCount } }"

    override fun id(): String = "35951e2df4288e5addf4281d4707d4e0432196f0c94c0b89404cb702c6759657"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "GetComicCornerStories"

    override fun adapter(): Adapter<Data> =
        ComicCornerPostsAdapter.obj()

    data class Data(
        val comicCornerPosts: ComicCornerPosts?
    ) : Query.Data

    /**
     * Both the list entries and each Edge's node may be null, so readers must skip nulls at two
     * levels.
     */
    data class ComicCornerPosts(
        val edges: List<Edge?>,
        val totalCount: Int?,
        val edgeCount: Int?
    )

    data class Edge(
        val node: Node?
    )

    /**
     * The fields publishedAt, actions and reactions are typed Any?, so callers must cast them
     * before use.
     */
    data class Node(
        val id: String,
        val title: String,
        val content: String,
        val widgetType: String?,
        val publishedAt: Any?,
        val media: List<Medium?>?,
        val user: User2?,
        val actions: Any?,
        val reactions: Any?
    )

    data class Medium(
        val image: String?
    )

    data class User2(
        val username: String,
        val profile: Profile?
    )

    data class Profile(
        val displayPic: String?
    )
}
