package v8

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.calvavo.adviser.AdviserPledgeEmpathizeFragment
import com.calvavo.adviser.AdviserPledgeListenFragment
import com.calvavo.adviser.AdviserPledgeQuestionFragment
import com.calvavo.adviser.AdviserPledgeSafeSpaceFragment
import w8.FragmentPledgeParentBinding

/** Makes the pledge pages of the pledge screen, in their order: listen, empathize, safe space, question. */
class PledgePageFactory(val binding: FragmentPledgeParentBinding, val fragment: Fragment) {
    val count: Int get() = 4

    fun create(position: Int): Fragment = when (position) {
        0 -> AdviserPledgeListenFragment()
        1 -> AdviserPledgeEmpathizeFragment()
        2 -> AdviserPledgeSafeSpaceFragment()
        else -> AdviserPledgeQuestionFragment()
    }
}

/** The pledge pages as child fragments of the pledge screen; only the page on show is resumed. */
class PledgePagerAdapter(val context: Context, private val factory: PledgePageFactory) :
    FragmentPagerAdapter(factory.fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = factory.count

    override fun getItem(position: Int) = factory.create(position)
}
