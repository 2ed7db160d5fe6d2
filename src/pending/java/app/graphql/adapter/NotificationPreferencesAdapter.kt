package app.graphql.adapter

import app.api.types.TimeSlotsInput
import app.graphql.VerifyOtpAndCreateUserMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object NotificationPreferencesAdapter : a_2<VerifyOtpAndCreateUserMutation.Preferences> {
    /**
     * The branch numbers in d are positions in this list, so reordering or inserting a name means
     * renumbering the when branches.
     */
    val RESPONSE_NAMES = listOf(
        "flexibleOnWeekend",
        "flexibleForHighMatch",
        "notificationsLimit",
        "timezone",
        "notificationTimeslots",
    )

    /**
     * Every field is optional. A preference missing from the input stays null in the result
     * instead of taking a default.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): VerifyOtpAndCreateUserMutation.Preferences {
        var _flexibleOnWeekend: Boolean? = null
        var _flexibleForHighMatch: Boolean? = null
        var _notificationsLimit: Int? = null
        var _timezone: String? = null
        var _notificationTimeslots: List<TimeSlotsInput?>? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _flexibleOnWeekend = b_2.i.d(reader, customScalarAdapters)
                1 -> _flexibleForHighMatch = b_2.i.d(reader, customScalarAdapters)
                2 -> _notificationsLimit = b_2.h.d(reader, customScalarAdapters)
                3 -> _timezone = b_2.f.d(reader, customScalarAdapters)
                // The declared type is List<TimeSlotsInput?>?, so both a null list and null
                // entries inside it are kept.
                4 -> _notificationTimeslots = b_2.b(b_2.a(b_2.b(b_2.d(TimeSlotAdapter, false, 1)))).d(reader, customScalarAdapters) as List<TimeSlotsInput?>?
                else -> break@loop
            }
        }
        return VerifyOtpAndCreateUserMutation.Preferences(
            _flexibleOnWeekend,
            _flexibleForHighMatch,
            _notificationsLimit,
            _timezone,
            _notificationTimeslots,
        )
    }

    /**
     * Every key is written whatever its value, in the same order as RESPONSE_NAMES.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: VerifyOtpAndCreateUserMutation.Preferences) {
        writer.q1("flexibleOnWeekend")
        b_2.i.e(writer, customScalarAdapters, value.flexibleOnWeekend)
        writer.q1("flexibleForHighMatch")
        b_2.i.e(writer, customScalarAdapters, value.flexibleForHighMatch)
        writer.q1("notificationsLimit")
        b_2.h.e(writer, customScalarAdapters, value.notificationsLimit)
        writer.q1("timezone")
        b_2.f.e(writer, customScalarAdapters, value.timezone)
        writer.q1("notificationTimeslots")
        b_2.b(b_2.a(b_2.b(b_2.d(TimeSlotAdapter, false, 1)))).e(writer, customScalarAdapters, value.notificationTimeslots)
    }
}
