/*
 * Returns the hug reaction's drawable resource id on each call, as an icon provider.
 */
package app.channel.posts

import com.calvavo.R

object ReactionHugIcon : () -> Int {
    override fun invoke(): Int = R.drawable.ic_reaction_hug
}
