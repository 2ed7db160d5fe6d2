/*
 * Reads issues from a PersonalInfoViewState; a receiver of any other type makes get throw
 * ClassCastException.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object IssuesProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "issues", "getIssues()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).issues
    }
}
