/*
 * Parses and writes a comic corner story node with required id, title and content and optional
 * widgetType, publishedAt, media, user, actions and reactions. fromJson gathers fields by name in
 * any order, then builds the Node, rejecting it when a required string is missing. toJson writes
 * the nine fields in RESPONSE_NAMES order. Media items go to ImageAdapter and the user to
 * UserProfileAdapter4.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.Medium
import app.graphql.GetComicCornerStoriesQuery.Node
import app.graphql.GetComicCornerStoriesQuery.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostDetailsAdapter : Adapter<Node> {
  /**
   * Each name's position is its branch number below: for example, "media" is 5 and "reactions" is
   * 8. Changing the order means renumbering those branches.
   */
  val RESPONSE_NAMES = listOf("id", "title", "content", "widgetType", "publishedAt",
      "media", "user", "actions", "reactions")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var widgetType: String? = null
    var publishedAt: Any? = null
    var media: List<Medium?>? = null
    var user: User2? = null
    var actions: Any? = null
    var reactions: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> widgetType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // publishedAt, actions and reactions are untyped values read by NullableAnyAdapter, so
        // each may hold JSON null or any other JSON value.
        4 -> publishedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // media can be null, and so can each of its items, because nullable() wraps both the list
        // and the element adapter.
        5 -> media =
            ImageAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        6 -> user = UserProfileAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> actions = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        8 -> reactions = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, title and content use !!. For example, a node with no "title" throws
    // NullPointerException here instead of returning a partial Node.
    return Node(
        id = id!!,
        title = title!!,
        content = content!!,
        widgetType = widgetType,
        publishedAt = publishedAt,
        media = media,
        user = user,
        actions = actions,
        reactions = reactions
    )
  }

  /**
   * Names and values are written without object braces, in the same order as RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("widgetType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.widgetType)
    writer.name("publishedAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publishedAt)
    writer.name("media")
    ImageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.media)
    writer.name("user")
    UserProfileAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("actions")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.actions)
    writer.name("reactions")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.reactions)
  }
}
