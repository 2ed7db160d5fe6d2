/*
 * Supplies the drawable resource id of the liked reaction icon.
 */
package app.channel.posts

import com.calvavo.R

object LikedIconProvider: () -> Int {
    override fun invoke(): Int = R.drawable.ic_reaction_liked
}
