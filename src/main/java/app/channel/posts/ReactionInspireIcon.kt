/*
 * Returns the inspire reaction's drawable resource id on each call, as an icon provider.
 */
package app.channel.posts

import com.calvavo.R

object ReactionInspireIcon : () -> Int {
    override fun invoke(): Int = R.drawable.ic_reaction_inspire
}
