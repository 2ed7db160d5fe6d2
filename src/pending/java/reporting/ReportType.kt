package reporting

/** How a report tag is picked (the tag's `type` in the remote config): a toggled reason, or "other" (free text). */
enum class ReportType(val type: Int) {
    BINARY(0),
    OTHER(1)
}
