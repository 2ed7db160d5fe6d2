package app.graphql.adapter

import app.graphql.BlockUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object BlockUserAdapter : a_2<BlockUserMutation.Data> {
    val RESPONSE_NAMES = listOf("blockUser")

    /**
     * The result is returned from inside the loop on the first index other than 0. blockUser is
     * null if its key never appeared.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): BlockUserMutation.Data {
      var blockUser: BlockUserMutation.BlockUser? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> blockUser = b_2.b(b_2.d(ViewerDataAdapter, false, 1)).d(reader, customScalarAdapters)
          else ->
            return BlockUserMutation.Data(
              blockUser = blockUser
            )
        }
      }
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: BlockUserMutation.Data) {
      writer.q1("blockUser")
      b_2.b(b_2.d(ViewerDataAdapter, false, 1)
        ).e(writer, customScalarAdapters, value.blockUser)
    }
  }
