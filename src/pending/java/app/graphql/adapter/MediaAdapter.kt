package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaAdapter : Adapter<SoundCornerDataQuery.Video> {
    /**
     * Each index picks its when branch, so 3 is order. Add new names at the end or renumber the
     * branches.
     */
    val RESPONSE_NAMES = listOf("id", "thumbnailUrl", "video", "order", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoundCornerDataQuery.Video {
      var id: kotlin.Any? = null
      var thumbnailUrl: String? = null
      var video: String? = null
      var order: Int? = null
      var description: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnailUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> video = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and order are required and throw NullPointerException when absent. thumbnailUrl, video
      // and description may be null.
      return SoundCornerDataQuery.Video(
        id = id!!,
        thumbnailUrl = thumbnailUrl,
        video = video,
        order = order!!,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoundCornerDataQuery.Video) {
      writer.name("id")
      AnyAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("thumbnailUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("video")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.video)
      writer.name("order")
      IntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
