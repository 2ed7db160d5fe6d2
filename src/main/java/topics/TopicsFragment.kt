package topics

import androidx.fragment.app.Fragment
import country.Country

/** The country list; a row click hands its country to onCountrySelected, when set. */
class TopicsFragment : Fragment() {
    @JvmField var onCountrySelected: ((Country) -> Unit)? = null

    /** One country row; country is the one it shows, null before it is bound. */
    class TopicsViewHolder {
        @JvmField var country: Country? = null
    }
}
