/*
 * Calls the view model's dispatchInitialState each time it is invoked.
 */
package com.calvavo.raltedex

class RalteDexViewModelAction(
  val viewModel: RalteDexViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.dispatchInitialState()
  }
}
