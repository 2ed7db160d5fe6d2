/*
 * Compares widgets by their data's publish time so that a sorted list is in descending order.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.Widget
import java.util.Comparator

// Newest published widget first.
class WidgetPublishedAtComparator<T> : Comparator<T> {
    /**
     * The arguments are swapped to reverse the order. compareValues treats a null time as
     * smallest, so widgets without a publish time sort last. An element that is not a Widget
     * throws ClassCastException.
     */
    override fun compare(o1: T, o2: T) = compareValues((o2 as Widget).widgetData?.publishedAt, (o1 as Widget).widgetData?.publishedAt)

}
