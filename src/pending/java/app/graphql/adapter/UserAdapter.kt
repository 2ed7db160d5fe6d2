package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object UserAdapter : a_2<SetUserNotificationsTimeSlotMutation.SetUserPreferences> {
    val RESPONSE_NAMES = listOf("user")

    /**
     * user is optional, so a response without the "user" key, or with it null, still returns
     * SetUserPreferences with user null.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): SetUserNotificationsTimeSlotMutation.SetUserPreferences {
      var user: SetUserNotificationsTimeSlotMutation.User2? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> user = b_2.b(b_2.d(UserPreferencesAdapter, false, 1)).d(reader, customScalarAdapters)
          else ->
            return SetUserNotificationsTimeSlotMutation.SetUserPreferences(
              user = user
            )
        }
      }
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: SetUserNotificationsTimeSlotMutation.SetUserPreferences) {
      writer.q1("user")
      b_2.b(b_2.d(UserPreferencesAdapter, false, 1)
        ).e(writer, customScalarAdapters, value.user)
    }
  }
