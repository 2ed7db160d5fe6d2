/*
 * Supplies pages to a ViewPager, one page per FeedbackData in quotes. instantiateItem inflates a
 * quote layout, fills it from quotes[position], adds it to the container and returns the root view
 * as the page key. isViewFromObject matches pages against that key, and destroyItem removes that
 * view again.
 */
package app.fragments

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding3.DualTextBinding2
import app.user.FeedbackData
import com.calvavo.R

class QuotePagerAdapter(private val context: Context): PagerAdapter() {

    /**
     * getCount reads this list directly, so after changing it the caller must call
     * notifyDataSetChanged for the pager to update.
     */
    val quotes: MutableList<FeedbackData> = arrayListOf()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return quotes.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false, so the view is attached only once, by the explicit addView below.
        val binding = DataBindingUtil.inflate<DualTextBinding2>(
            layoutInflater,
            R.layout.layout_item_quote,
            container,
            false
        )
        val quote = quotes[position]

        // Uses the first response with the user's own text. When there is none, or the list is null, the
        // line is left empty.
        val firstUserFeedback = quote.feedbackResponseList?.firstOrNull {
            !it.userFeedback.isNullOrBlank()
        }

        binding.quoteAuthorView.text = firstUserFeedback?.userFeedback ?: ""
        // This gives the "from @" prefix followed by the author.
        binding.quoteView.text = TextUtils.concat("from @",quote.author)
        container.addView(binding.root)

        return binding.root
    }
}
