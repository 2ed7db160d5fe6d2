package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object GetCommentsAdapter : a_2<GetCommentsForPostQuery.Data> {
    val RESPONSE_NAMES = listOf("getComments")

    /**
     * The result is built on loop exit inside the when rather than after a break. getComments
     * stays null when its key is absent.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): GetCommentsForPostQuery.Data {
      var getComments: GetCommentsForPostQuery.GetComments? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> getComments = b_2.b(b_2.d(EdgesDataAdapter, false, 1)).d(reader, customScalarAdapters)
          else ->
            return GetCommentsForPostQuery.Data(
              getComments = getComments
            )
        }
      }
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetCommentsForPostQuery.Data) {
      writer.q1("getComments")
      b_2.b(b_2.d(EdgesDataAdapter, false, 1)
        ).e(writer, customScalarAdapters, value.getComments)
    }
  }
