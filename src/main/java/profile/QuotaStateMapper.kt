package profile

import app.profile.model.QuotaState

/** The `state` key of the remote-config error content for a quota state code (null if none). */
object QuotaStateMapper {
    fun toValue(quotaState: Int): String? = when (quotaState) {
        QuotaState.IN_AC_PERIOD -> "in_ac_period"
        QuotaState.AC_EXPIRED -> "ac_expired"
        else -> null
    }
}
