package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object MediaAdapter : a_2<SoundCornerDataQuery.Video> {
    /**
     * Each index picks its when branch, so 3 is order. Add new names at the end or renumber the
     * branches.
     */
    val RESPONSE_NAMES = listOf("id", "thumbnailUrl", "video", "order", "description")

    override fun d(reader: d_2, customScalarAdapters: f_2): SoundCornerDataQuery.Video {
      var id: kotlin.Any? = null
      var thumbnailUrl: String? = null
      var video: String? = null
      var order: Int? = null
      var description: String? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> id = b_2.e_4.d(reader, customScalarAdapters)
          1 -> thumbnailUrl = b_2.f.d(reader, customScalarAdapters)
          2 -> video = b_2.f.d(reader, customScalarAdapters)
          3 -> order = b_2.b.d(reader, customScalarAdapters)
          4 -> description = b_2.f.d(reader, customScalarAdapters)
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

    override fun e(writer: e_2, customScalarAdapters: f_2, value: SoundCornerDataQuery.Video) {
      writer.q1("id")
      b_2.e_4.e(writer, customScalarAdapters, value.id)
      writer.q1("thumbnailUrl")
      b_2.f.e(writer, customScalarAdapters, value.thumbnailUrl)
      writer.q1("video")
      b_2.f.e(writer, customScalarAdapters, value.video)
      writer.q1("order")
      b_2.b.e(writer, customScalarAdapters, value.order)
      writer.q1("description")
      b_2.f.e(writer, customScalarAdapters, value.description)
    }
  }
