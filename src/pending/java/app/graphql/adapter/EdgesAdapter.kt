package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object EdgesAdapter : a_2<GetPeaceCornerScreensQuery.AllPeaceCornerScreens> {
    val RESPONSE_NAMES = listOf("edges")

    /**
     * edges is required: if b1 ends the loop before index 0, edges!! throws NullPointerException.
     * Entries inside the list may still be null.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): GetPeaceCornerScreensQuery.AllPeaceCornerScreens {
      var edges: List<GetPeaceCornerScreensQuery.Node2?>? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> edges = b_2.a(b_2.b(b_2.d(NodeAdapter2, false, 1))).a(reader, customScalarAdapters)
          else ->
            return GetPeaceCornerScreensQuery.AllPeaceCornerScreens(
              edges = edges!!
            )
        }
      }
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetPeaceCornerScreensQuery.AllPeaceCornerScreens) {
      writer.q1("edges")
      b_2.a(b_2.b(b_2.d(NodeAdapter2, false, 1))
        ).b(writer, customScalarAdapters, value.edges)
    }
  }
