/*
 * Parses and writes a sound corner item node with required id, title, content and createdAt, plus
 * optional publishedAt, user, audio, video and widgetType. fromJson stores each field in a local
 * as its name arrives, in any order, and builds the Node once the object ends, failing on any
 * missing required field. toJson writes the same fields in RESPONSE_NAMES order. Nested objects
 * are delegated to UserSummaryAdapter, PostInfoAdapter and MediaAdapter.
 */
package app.graphql.adapter

import app.graphql.SoundCornerDataQuery.Audio
import app.graphql.SoundCornerDataQuery.Node
import app.graphql.SoundCornerDataQuery.User as User2
import app.graphql.SoundCornerDataQuery.Video
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemDetailsAdapter : Adapter<Node> {
  /**
   * Each name's position here is the index matched by the when branches below: for example, "user"
   * is 5 and "widgetType" is 8. Reordering this list means renumbering those branches.
   */
  val RESPONSE_NAMES = listOf("id", "title", "content", "publishedAt", "createdAt", "user",
      "audio", "video", "widgetType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var publishedAt: Any? = null
    var createdAt: Any? = null
    var user: User2? = null
    var audio: List<Audio?>? = null
    var video: List<Video?>? = null
    var widgetType: String? = null
    while (true) {
      // Fields may arrive in any order. For JSON {"title":"a","id":"1",...}, the first call
      // returns 1 and the second returns 0, and each branch fills its own local.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
        // publishedAt and createdAt are read as untyped values. publishedAt accepts null, while
        // createdAt goes through AnyAdapter and must be present.
        3 -> publishedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> user = UserSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // audio may be null as a whole and may also contain null entries, since both the list and
        // each element are wrapped in nullable().
        6 -> audio =
            PostInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> video =
            MediaAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        8 -> widgetType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The four !! checks turn a missing id, title, content or createdAt into a
    // NullPointerException. The remaining fields pass through as null.
    return Node(
        id = id!!,
        title = title!!,
        content = content!!,
        publishedAt = publishedAt,
        createdAt = createdAt!!,
        user = user,
        audio = audio,
        video = video,
        widgetType = widgetType
    )
  }

  /**
   * Fields are written in a fixed order with no surrounding object braces, which the caller
   * supplies.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("publishedAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publishedAt)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("user")
    UserSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("audio")
    PostInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.audio)
    writer.name("video")
    MediaAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.video)
    writer.name("widgetType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.widgetType)
  }
}
