/*
 * Returns the inspire reaction drawable resource id each time it is invoked.
 */
package inspire.post.detail

import com.calvavo.R

internal object InspireIconProvider: () -> Int {
    override fun invoke(): Int {
        return R.drawable.ic_reaction_inspire
    }

}
