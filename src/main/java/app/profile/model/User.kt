/*
 * Models a user with profile, contact, quota and cohort fields, and derives quotaState from them
 * at construction. The companion formats an elapsed day count and decides org access from a
 * verified phone contact, which quotaState consults for several cohort types.
 */
package app.profile.model

import com.calvavo.jumpingmindsdata.user.NotificationPreferences
import java.time.DateTimeException
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

data class User(
  val userId: String,
  val username: String,
  val displayName: String?,
  val isAdvisor: Boolean,
  val advisorStatus: Int,
  val deviceId: String,
  val profile: UserProfile,
  val createdAt: String,
  val modifiedAt: String,
  val accessToken: String?,
  val refreshToken: String?,
  val userContact: UserContact? = null,
  val preferences: NotificationPreferences? = null,
  val chatQuota: UserChatQuota? = UserChatQuota(),
  val isBlackListed: Boolean? = false,
  val cohortType: String? = null,
  val activeSubscriptionExists: Boolean? = false,
  val hasFinalizedCohort: Boolean? = false,
  val goodFeedbacksCount: Int?
) {

  companion object {
    /**
     * Returns null for null, blank or unparseable input; otherwise it labels the whole days from
     * the parsed date to today.
     */
    fun formatDaysSince(dateString: String?): String? {
      var diffDays: Long? = null

      if (dateString == null || dateString.isBlank()) {
        return null
      }

      try {
        // try the explicit microsecond pattern first
        val createdDate =
          LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"))
        diffDays = ChronoUnit.DAYS.between(createdDate, LocalDate.now())
      } catch (e: java.time.format.DateTimeParseException) {
        e.printStackTrace()
        // pattern didn't fit, trying the default ISO zoned date-time format
        try {
          val createdDate = ZonedDateTime.parse(dateString)
          diffDays = ChronoUnit.DAYS.between(createdDate, ZonedDateTime.now())
        } catch (e: DateTimeException) {
          e.printStackTrace()
        }
      }

      if (diffDays != null) {
        // Zero, one and negative differences all read "1 Day"; 3 reads "3 Days".
        return if (diffDays <= 1) {
          "1 Day"
        } else {
          "$diffDays Days"
        }
      } else return null
    }

    /**
     * True only when a contact exists, its phone number is non-empty and verified equals true.
     */
    fun hasActiveOrgAccess(user: User): Boolean {
      val phoneNumber = user.userContact
      return if (phoneNumber != null) {
        !phoneNumber.phoneNumber.isNullOrEmpty() && phoneNumber.verified == true
      } else {
        false
      }
    }

  }

  // state code by cohort type; 5 when the cohort type has no rule of its own
  val quotaState: Int = run {
    // This runs on every construction, copy included, so the state always matches the current
    // fields.
    val type = Channel2.fromValue(cohortType)
    // Free plus initial chats must stay above zero. A null freeChatsLeft makes the sum 0, so free
    // null with initial 5 counts as exceeded, but free 0 with initial 2 does not. A null chatQuota
    // never counts as exceeded.
    val hasExceededQuota =
      (chatQuota != null &&
        ((chatQuota.freeChatsLeft?.plus(chatQuota.initialChatsLeft ?: 0) ?: 0) <= 0))
    // Only initialChatsLeft is checked here, with null read as 0.
    val hasExceededQuotaBounds = (chatQuota != null && ((chatQuota.initialChatsLeft ?: 0) <= 0))

    // branches follow the declaration order of Channel2
    when (type.ordinal) {
      1 -> {
        if (!hasExceededQuota) {
          // Example: chats left, no verified phone and initialChatsLeft 0 gives 2; with a verified
          // phone it gives 1.
          if (!hasActiveOrgAccess(this) && hasExceededQuotaBounds) 2 else 1
        } else if (hasActiveOrgAccess(this)) 4
        else 3
      }
      2 -> {
        if (!hasExceededQuota) 1
        else if (hasActiveOrgAccess(this)) 4
        else 3
      }
      3 -> {
        if (!hasExceededQuota) 1
        else if (activeSubscriptionExists == true) 4
        else 3
      }
      4 -> {
        if (!hasExceededQuota) 1 else 3
      }
      0, 5 -> {
        if (!hasExceededQuota) 1 else 4
      }

      else -> 5
    }
  }
}
