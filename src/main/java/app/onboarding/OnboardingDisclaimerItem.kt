/*
 * List row for the disclaimer list, inflated from list_item_onboarding_disclaimer. Binding sets
 * the title text and the bullet icon drawable.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import app.databinding2.BulletItemBindingBase
import app.view.BindingItem
import com.calvavo.R

class OnboardingDisclaimerItem(val title:String,@DrawableRes val iconRes:Int): BindingItem<ViewDataBinding>(
    R.layout.list_item_onboarding_disclaimer
) {
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as BulletItemBindingBase).let {
            it.setText(title)
            it.bulletIcon.setImageResource(iconRes)
        }
    }
}
