package app.graphql.adapter

import app.graphql.SetUserNotificationsTimeSlotMutation
import q2.a_2
import q2.b_2
import q2.f_2
import q2.p_2
import u2.d_2
import u2.e_2

object NotificationSettingsInputAdapter : a_2<SetUserNotificationsTimeSlotMutation> {
    override fun d(reader: d_2, customScalarAdapters: f_2): SetUserNotificationsTimeSlotMutation {
        // This type is only ever written; reading it always throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: SetUserNotificationsTimeSlotMutation
    ) {
        writeInputValue(writer, customScalarAdapters, value)
    }

    fun writeInputValue(writer: e_2, customScalarAdapters: f_2, value: SetUserNotificationsTimeSlotMutation) {
        // Optional fields are written only when they hold a p_2.b_2. Otherwise the key is left out
        // entirely rather than written as null.
        if (value.flexibleOnWeekend is p_2.b_2) {
            writer.q1("flexibleOnWeekend")
            b_2.e(b_2.i)
                .c(writer, customScalarAdapters, value.flexibleOnWeekend)
        }
        if (value.notificationTimeslots is p_2.b_2) {
            writer.q1("notificationTimeslots")
            b_2.e(b_2.b(b_2.a(b_2.f)))
                .c(writer, customScalarAdapters, value.notificationTimeslots)
        }
        // notificationsLimit has no such check and is always written.
        writer.q1("notificationsLimit")
        b_2.b.e(writer, customScalarAdapters, value.notificationsLimit)
        if (value.flexibleForHighMatch is p_2.b_2) {
            writer.q1("flexibleForHighMatch")
            b_2.e(b_2.i)
                .c(writer, customScalarAdapters, value.flexibleForHighMatch)
        }
    }
}
