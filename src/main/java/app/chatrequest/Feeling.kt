package app.chatrequest

import com.calvavo.R

/**
 * Sealed, so these five classes are the only feelings and a when over Feeling can be exhaustive.
 * They are classes, not objects, with no equals override, so two instances of one feeling are not
 * equal under ==. Compare by type instead.
 */
public abstract sealed class Feeling {
  /**
   * Returns the resource ID of the icon associated with this feeling.
   *
   * @return the resource ID of the icon associated with this feeling.
   */
  public abstract fun iconResId(): Int

  /**
   * Returns the label for this feeling.
   *
   * @return the label for this feeling.
   */
  abstract fun label(): String

  /**
   * Returns the resource ID of the text associated with this feeling.
   *
   * @return the resource ID of the text associated with this feeling.
   */
  public abstract fun textResId(): Int

  /**
   * Returns the resource ID of the emoji associated with this feeling.
   *
   * @return the resource ID of the emoji associated with this feeling.
   */
  public abstract fun emojiResId(): Int

  public class FeelingDelighted : Feeling() {
    override fun iconResId(): Int {
      return R.drawable.ic_close_black
    }

    /**
     * Fixed English text, unlike textResId(), which points to a localized string resource.
     */
    override fun label(): String {
      return "Delighted"
    }

    override fun textResId(): Int {
      return R.string.feeling_delighted
    }

    /**
     * The emoji is a string resource, not a drawable.
     */
    override fun emojiResId(): Int {
      return R.string.feeling_delighted_emoji
    }
  }

  public class FeelingGood : Feeling() {
    override fun iconResId(): Int {
      return R.drawable.ic_close_black
    }

    override fun label(): String {
      return "Good"
    }

    override fun textResId(): Int {
      return R.string.feeling_good
    }

    override fun emojiResId(): Int {
      return R.string.feeling_good_emoji
    }
  }

  public class FeelingOkay : Feeling() {
    override fun iconResId(): Int {
      return R.drawable.ic_close_black
    }

    override fun label(): String {
      return "Okay"
    }

    override fun textResId(): Int {
      return R.string.feeling_okay
    }

    override fun emojiResId(): Int {
      return R.string.feeling_okay_emoji
    }
  }

  public class FeelingNotGreat : Feeling() {
    override fun iconResId(): Int {
      return R.drawable.ic_close_black
    }

    override fun label(): String {
      return "Not great"
    }

    override fun textResId(): Int {
      return R.string.feeling_not_great
    }

    override fun emojiResId(): Int {
      return R.string.feeling_not_great_emoji
    }
  }

  public class FeelingOverwhelmed : Feeling() {
    override fun iconResId(): Int {
      return R.drawable.ic_close_black
    }

    override fun label(): String {
      return "Overwhelmed"
    }

    override fun textResId(): Int {
      return R.string.feeling_overwhelmed
    }

    override fun emojiResId(): Int {
      return R.string.feeling_overwhelmed_emoji
    }
  }
}
