/*
 * Returns the liked reaction drawable resource id each time it is invoked.
 */
package inspire.post.detail

import com.calvavo.R

internal object LikedIconProvider: () -> Int {
    override fun invoke(): Int {
        return R.drawable.ic_reaction_liked
    }

}
