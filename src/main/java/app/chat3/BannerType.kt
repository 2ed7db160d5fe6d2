/*
 * Lists the kinds of banner a conversation can show, each with an integer priority. The string
 * given to each constant is only a constructor argument. It is not stored as a property, so code
 * can read only the name and the priority.
 */
package app.chat3

enum class BannerType(
    text: String,
    val priority: Int
) {
    COMMUNITY_GUIDELINES("community_guidelines", 0),
    TIME_DURATION_ALERT("time_duration_alert", 10),
    CHAT_EXTENSION_SUCCESS("chat_extension_success", 20),
    ENDED("ended", 30),
    DELETED("deleted", 40),
    FEEDBACK_SENT("feedback_sent", 50),
    BLOCK_SENT("block_sent", 60),
    BLOCK_RECEIVED("block_received", 70),
    DELETE_RECEIVED("delete_received", 80),
    REPORT_SENT("report_sent", 90),
    REPORT_RECEIVED("report_received", 100),
    /**
     * Has the same priority, 100, as REPORT_RECEIVED, so comparing by priority alone cannot put
     * these two in order.
     */
    POSITIVE_FEEDBACK_RECEIVED("positive_feedback_received", 100),
    CHAT_EXTENSION_NONE("chat_extension_none", 200),
    CHAT_EXTENSION_ENABLED("chat_extension_enabled", 210),
    CHAT_EXTENSION_PENDING("chat_extension_pending", 220),
    CHAT_EXTENSION_REJECTED("chat_extension_rejected", 230),
    CHAT_EXTENSION_ACCEPTED("chat_extension_accepted", 240),
    CHAT_EXTENSION_QUOTA_EXHAUSTED("chat_extension_quota_exhausted", 1000),
}
