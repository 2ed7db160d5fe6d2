/*
 * Binds the issues screen's tab flags and continue button. The user's advisor status goes to the
 * first flag and the boolean argument to the second. The first button gets a listener that carries
 * the same boolean.
 */
package personalinfo

import app.binding3.FlowTabsBindingBase
import app.profile.model.User2
import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment
import kotlin.jvm.internal.Lambda

class IssuesClickBinder(
    val target: FlowTabsBindingBase,
    val fragment: PersonalInfoIssuesFragment
) : Lambda<Unit>(2), (Boolean, User2?) -> Unit {
    public override fun invoke(p1: Boolean, p2: User2?) {
        val isAgeTagged = p1
        val user = p2

        // A null user gives a null advisor flag, which is passed on unchanged.
        val isAdvisor = user?.isAdvisor
        this.target.setFirstFlag(isAdvisor)
        this.target.setSecondFlag(isAgeTagged)
        this.target.firstButton.setOnClickListener(IssuesContinueListener(this.fragment, isAgeTagged))
    }
}
