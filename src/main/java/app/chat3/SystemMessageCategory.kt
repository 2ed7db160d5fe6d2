/*
 * Pairs each kind of system event with its fixed message text. Each non-empty text starts with a
 * code before the colon, and the read-only message property returns it.
 */
package app.chat3

enum class SystemMessageCategory(val message: String) {
    CHAT_STARTED ("PC01: Chat has been started by your Peer!"),
    CHAT_REPORTED ("PC101: You have been reported by your Peer! Reach out to support@company.example for any concerns/clarifications."),
    CHAT_ENDED ("PC1001: Chat has been ended by your Peer!"),
    CHAT_FEEDBACK ("PC1101: You have received a feedback from your Peer!"),
    CHAT_BLOCKED ("PC11001: You have been blocked by your Peer!"),
    CHAT_DELETED ("PC10001: Chat has been deleted by your Peer!"),
    CHAT_MWARRIOR_RESPOND_TO_EXTENSION("PC11002: Mwarrior has respond to chat extension availability"),
    CHAT_EXTENDED("PC11003: This chat has been extended."),
    CHAT_DEFAULT("");
}
