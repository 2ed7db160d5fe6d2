/*
 * Fixed set of five feelings the mood screen offers, each with a label string resource, an emoji
 * string resource and a name. The subclasses are plain classes, so == compares instances, while
 * isSameFeeling compares them by name.
 */
package app.corners.mood

import com.calvavo.R

// Sealed class representing different feelings
sealed class Feeling {
    abstract val labelResId: Int
    abstract val emojiResId: Int
    /**
     * This is the value isSameFeeling compares; note that NotGreat returns "Notgreat".
     */
    abstract val name: String
    class Delighted : Feeling() {
        override val name: String
            get() = "Delighted"
        override val labelResId: Int = R.string.feeling_delighted
        override val emojiResId: Int = R.string.feeling_delighted_emoji
    }

    class Good : Feeling() {
        override val name: String
            get() = "Good"
        override val labelResId: Int = R.string.feeling_good
        override val emojiResId: Int = R.string.feeling_good_emoji
    }

    class Okay : Feeling() {
        override val name: String
            get() = "Okay"
        override val labelResId: Int = R.string.feeling_okay
        override val emojiResId: Int = R.string.feeling_okay_emoji
    }
    class NotGreat : Feeling() {
        override val name: String
            get() = "Notgreat"
        override val labelResId: Int = R.string.feeling_not_great
        override val emojiResId: Int = R.string.feeling_not_great_emoji
    }

    class Overwhelmed : Feeling() {
        override val name: String
            get() = "Overwhelmed"
        override val labelResId: Int = R.string.feeling_overwhelmed
        override val emojiResId: Int = R.string.feeling_overwhelmed_emoji
    }

    /**
     * Two separate Good() instances match here, for example a selected one and the one in
     * FlowCornerViewState's default feelings list.
     */
    fun isSameFeeling(selected: Feeling): Boolean {
        return this.name==selected.name
    }

}
