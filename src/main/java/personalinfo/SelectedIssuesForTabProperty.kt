/*
 * Reads selectedIssuesForCurrentTab through a property reference; get casts the receiver to
 * PersonalInfoViewState and throws on any other type.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object SelectedIssuesForTabProperty : PropertyReference1Impl(PersonalInfoViewState::class.java, "selectedIssuesForCurrentTab", "getSelectedIssuesForCurrentTab()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).selectedIssuesForCurrentTab
    }
}
