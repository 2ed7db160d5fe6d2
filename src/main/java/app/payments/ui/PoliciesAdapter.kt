/*
 * Binds a list item that shows three policy links: privacy policy, subscription terms and terms of
 * use. Each TextView is set up the same way: link movement is enabled, then its text becomes a
 * SpannableString of a string resource, with a highlight color span and a clickable span over that
 * full text. Clicks on the two terms views call onLinkClick with a fixed URL, the visible text and
 * Screen.Tnc. The privacy policy click is handed to PrivacyPolicyClick together with this adapter
 * and the text.
 */
package app.payments.ui

import android.text.SpannableString
import androidx.core.content.ContextCompat
import app.navigation.Screen
import app.subscription.ui.ListItemPoliciesBinding
import app.view.BindingItem
import app.view.enableLinkMovement
import app.view.setClickableSpan
import app.view.setColorSpan
import com.calvavo.R

class PoliciesAdapter(
    val onLinkClick: (urlToOpen: String, name: String, screen: Screen) -> Unit,
) : BindingItem<ListItemPoliciesBinding>(R.layout.list_item_policies) {

    override fun bindItem(binding: ListItemPoliciesBinding, position: Int) {
        // The highlight color is resolved once per bind and shared by all three views.
        val textColorHighLight = ContextCompat.getColor(getContext(), R.color.textColorHighlight)
        binding.run {
            privacyPolicyView.run {
                enableLinkMovement()
                val fullText = context.getString(R.string.privacy_policy)
                text = SpannableString(fullText).apply {
                    setColorSpan(fullText, textColorHighLight)
                    // Unlike the other two views, this click is delegated to a separate
                    // PrivacyPolicyClick object rather than an inline lambda.
                    setClickableSpan(fullText, PrivacyPolicyClick(this@PoliciesAdapter, fullText))
                }
            }
            subscriptionTermsView.run {
                enableLinkMovement()
                val fullText = context.getString(R.string.term_condition)
                val text1 = SpannableString(fullText).apply {
                    // The color span text is read again from the same resource, so it matches
                    // fullText and covers the whole string.
                    setColorSpan(context.getString(R.string.term_condition), textColorHighLight)
                    setClickableSpan(fullText) {
                        onLinkClick("https://policies.example/tnc", fullText, Screen.Tnc)
                    }
                }
                text = text1
            }
            termsOfUseView.run {
                enableLinkMovement()
                val fullText = context.getString(R.string.subscription_terms)
                text = SpannableString(fullText).apply {
                    setColorSpan(fullText, textColorHighLight)
                    setClickableSpan(fullText) {
                        // Both terms links navigate to Screen.Tnc; only the URL they pass differs.
                        onLinkClick("https://policies.example/cancellation-refund-policy", fullText, Screen.Tnc)
                    }
                }
            }
        }
    }
}
