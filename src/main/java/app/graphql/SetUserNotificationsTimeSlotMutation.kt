/*
 * Describes the setUserNotificationsTimeSlot GraphQL mutation, which updates a user's notification
 * preferences and reads the stored preferences back. NotificationSettingsInputAdapter turns the
 * constructor values into the request variables. SetUserPreferencesAdapter decodes the reply into
 * Data, SetUserPreferences, User2, Preferences and NotificationTimeslot, which follow the
 * selection set in document().
 */
package app.graphql

import app.graphql.adapter.NotificationSettingsInputAdapter
import app.graphql.adapter.SetUserPreferencesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * notificationsLimit is a plain Int because the document declares it Int!, so it must always be
 * given. The other three are Optional and match nullable variables.
 */
data class SetUserNotificationsTimeSlotMutation(
    val flexibleOnWeekend: Optional<Boolean>,
    val notificationTimeslots: Optional<List<String?>>,
    val notificationsLimit: Int,
    val flexibleForHighMatch: Optional<Boolean>,
) : Mutation<SetUserNotificationsTimeSlotMutation.Data> {
    public override fun id(): String =
            "39ac04d1086154d10429395a4198119aaba9d26d33a93a1d5f01f72beb87a7c3"

    /**
     * notificationTimeslots is declared [ID], which is why its Kotlin type allows null list
     * elements.
     */
    public override fun document(): String =
            """mutation setUserNotificationsTimeSlot(${'$'}flexibleOnWeekend: Boolean, ${'$'}notificationTimeslots: [ID], ${'$'}notificationsLimit: Int!, ${'$'}flexibleForHighMatch: Boolean) { setUserPreferences(flexibleOnWeekend: ${"$"}flexibleOnWeekend, notificationTimeslots: ${"$"}notificationTimeslots, notificationsLimit: ${"$"}notificationsLimit, flexibleForHighMatch: ${"$"}flexibleForHighMatch) { user { userId preferences { flexibleOnWeekend notificationsLimit flexibleForHighMatch notificationTimeslots { id name start end iconUrl } } } } }"""

    public override fun rootField(): CompiledField = rootFieldOf("Mutation")


    public override fun name(): String = "setUserNotificationsTimeSlot"

    /**
     * The whole mutation is handed to the adapter, so which Optional values are written, and how,
     * is decided there.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NotificationSettingsInputAdapter.writeInputValue(writer,customScalarAdapters,this)
    }

    public override fun adapter(): Adapter<Data> = SetUserPreferencesAdapter.obj()

    public data class Data(
        public val setUserPreferences: SetUserPreferences?,
    ) : Mutation.Data

    public data class SetUserPreferences(
        public val user: User2?,
    )

    public data class User2(
        public val userId: Any,
        public val preferences: Preferences?,
    )

    /**
     * Every preference field is nullable, so any of them may decode as null even after a
     * successful update.
     */
    public data class Preferences(
        public val flexibleOnWeekend: Boolean?,
        public val notificationsLimit: Int?,
        public val flexibleForHighMatch: Boolean?,
        public val notificationTimeslots: List<NotificationTimeslot?>?,
    )

    /**
     * start and end are typed Any, so their runtime shape depends on how the response adapter
     * decodes them.
     */
    public data class NotificationTimeslot(
        public val id: String,
        public val name: String,
        public val start: Any,
        public val end: Any,
        public val iconUrl: String?,
    )
}
