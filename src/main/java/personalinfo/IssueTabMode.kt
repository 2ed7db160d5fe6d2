/*
 * The two tabs of the issues screen; PersonalInfoViewState.activeIssues chooses its list by this.
 */
package personalinfo

sealed class IssueTabMode {
    object IssuesTab : IssueTabMode()
    object AdvisorTab : IssueTabMode()
}
