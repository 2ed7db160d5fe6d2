/*
 * A Comparator over any element type that casts each element to Widget, so a sorted list mixing in
 * other types fails with ClassCastException.
 */
package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.Widget
import java.util.Comparator

// Newest first, by publish time or, when missing, by creation time.
class WidgetPublishedOrCreatedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The names are crossed: o1PublishedAt holds o2's time and o2PublishedAt holds o1's. This
        // reverses the order, and a widget with no data or neither time yields null, which then
        // sorts last.
        val o1PublishedAt = if((o2 as Widget).widgetData == null || o2.widgetData?.publishedAt == null) {
            o2.widgetData?.createdAt } else { o2.widgetData?.publishedAt }
        val o2PublishedAt = if((o1 as Widget).widgetData == null || o1.widgetData?.publishedAt == null) {
            (o1 as Widget).widgetData?.createdAt } else { o1.widgetData?.publishedAt }
        return compareValues(o1PublishedAt, o2PublishedAt)
    }

}
