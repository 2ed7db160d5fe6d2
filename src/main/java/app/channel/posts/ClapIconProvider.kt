/*
 * Supplies the drawable resource id of the clap reaction icon.
 */
package app.channel.posts

import com.calvavo.R

object ClapIconProvider: () -> Int {
    override fun invoke(): Int = R.drawable.ic_reaction_clap
}
