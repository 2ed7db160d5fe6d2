/*
 * Orders Action values by ascending count, via compareValues on each count.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.Action

class ActionCountComparator : Comparator<Action> {

    override fun compare(a1: Action, a2: Action): Int = compareValues(a1.count, a2.count)
}
