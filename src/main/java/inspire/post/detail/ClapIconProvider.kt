/*
 * Returns the clap reaction drawable resource id each time it is invoked.
 */
package inspire.post.detail

import com.calvavo.R

internal object ClapIconProvider: () -> Int {
    override fun invoke(): Int {
        return R.drawable.ic_reaction_clap
    }

}
