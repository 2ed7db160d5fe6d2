/*
 * Suspending wrapper that delegates straight to the view model's beldaZa initialiser.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

internal suspend fun initialiseBeldaZa(model: RalteDexViewModel) {
  model.beldaZa.initialiseBeldaZa()
}
