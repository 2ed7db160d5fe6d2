package app.raltedex

import com.calvavo.raltedex.RalteDexFragment

internal class FavModalCtaHandler(val fragment: RalteDexFragment) : () -> Unit {

  override fun invoke() {
        TODO()
  }
}
