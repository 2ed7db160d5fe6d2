/*
 * Lists the feedback kinds, each carrying the string value used for it.
 */
package feedback

enum class FeedbackType(val value:String) {
    APP("app"),
    CHAT_FEEDBACK_FOR_MWARRIOR("chat_peer"),
    CHAT_FEEDBACK_FOR_PEER("chat_mwarrior"),

}
