package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object PostInfoAdapter : a_2<SoundCornerDataQuery.Audio> {
    /**
     * Branch numbers in d follow the position of each name in this list, so reordering it means
     * renumbering the branches.
     */
    val RESPONSE_NAMES = listOf<String>("id", "thumbnailUrl", "audio", "order", "description")

    override fun d(reader: d_2, customScalarAdapters: f_2): SoundCornerDataQuery.Audio {
        var id: Any? = null
        var thumbnailUrl: String? = null
        var audio: String? = null
        var order: Int? = null
        var description: String? = null
        // Reading stops at the first index outside 0 to 4.
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.e_4.d(reader, customScalarAdapters)
                1 -> thumbnailUrl = b_2.f.d(reader, customScalarAdapters)
                2 -> audio = b_2.f.d(reader, customScalarAdapters)
                3 -> order = b_2.b.d(reader, customScalarAdapters)
                4 -> description = b_2.f.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and order are required: if either never arrives or arrives null, !! throws
        // NullPointerException. The three strings may stay null.
        return SoundCornerDataQuery.Audio(
                id = id!!,
                thumbnailUrl = thumbnailUrl,
                audio = audio,
                order = order!!,
                description = description
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: SoundCornerDataQuery.Audio) {
        writer.q1("id")
        b_2.e_4.e(writer, customScalarAdapters, value.id)
        writer.q1("thumbnailUrl")
        b_2.f.e(writer, customScalarAdapters, value.thumbnailUrl)
        writer.q1("audio")
        b_2.f.e(writer, customScalarAdapters, value.audio)
        writer.q1("order")
        b_2.b.e(writer, customScalarAdapters, value.order)
        writer.q1("description")
        b_2.f.e(writer, customScalarAdapters, value.description)
    }
}
