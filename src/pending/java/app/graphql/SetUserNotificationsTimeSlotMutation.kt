package app.graphql

import app.graphql.adapter.NotificationSettingsInputAdapter
import app.graphql.adapter.SetUserPreferencesAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.l_2
import q2.o_2
import q2.p_2
import u2.e_2

/**
 * notificationsLimit is a plain Int because the query declares it Int!, while the three optional
 * variables use p_2.
 */
data class SetUserNotificationsTimeSlotMutation(
    val flexibleOnWeekend: p_2<Boolean>,
    val notificationTimeslots: p_2<List<String?>>,
    val notificationsLimit: Int,
    val flexibleForHighMatch: p_2<Boolean>,
) : l_2<SetUserNotificationsTimeSlotMutation.Data> {
    public override fun id(): String =
            "39ac04d1086154d10429395a4198119aaba9d26d33a93a1d5f01f72beb87a7c3"

    /**
     * The selected fields mirror the Preferences and NotificationTimeslot classes below, so both
     * must change together.
     */
    public override fun c(): String =
            """mutation setUserNotificationsTimeSlot(${'$'}flexibleOnWeekend: Boolean, ${'$'}notificationTimeslots: [ID], ${'$'}notificationsLimit: Int!, ${'$'}flexibleForHighMatch: Boolean) { setUserPreferences(flexibleOnWeekend: ${"$"}flexibleOnWeekend, notificationTimeslots: ${"$"}notificationTimeslots, notificationsLimit: ${"$"}notificationsLimit, flexibleForHighMatch: ${"$"}flexibleForHighMatch) { user { userId preferences { flexibleOnWeekend notificationsLimit flexibleForHighMatch notificationTimeslots { id name start end iconUrl } } } } }"""

    public override fun name(): String = "setUserNotificationsTimeSlot"

    public override fun a(writer: e_2, customScalarAdapters: f_2) {
        // A new constructor parameter has to be handled in this adapter as well, because this
        // method writes no variables of its own.
        NotificationSettingsInputAdapter.writeInputValue(writer,customScalarAdapters,this)
    }

    public override fun b(): a_2<Data> = b_2.d(SetUserPreferencesAdapter, false, 1)

    public data class Data(
        public val setUserPreferences: SetUserPreferences?,
    ) : o_2.a_2

    public data class SetUserPreferences(
        public val user: User?,
    )

    public data class User(
        public val userId: Any,
        public val preferences: Preferences?,
    )

    public data class Preferences(
        public val flexibleOnWeekend: Boolean?,
        public val notificationsLimit: Int?,
        public val flexibleForHighMatch: Boolean?,
        public val notificationTimeslots: List<NotificationTimeslot>?,
    )

    public data class NotificationTimeslot(
        public val id: String,
        public val name: String,
        public val start: Any,
        public val end: Any,
        public val iconUrl: String?,
    )
}
