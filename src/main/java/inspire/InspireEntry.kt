/*
 * Defines the shape shared by inspire entries: read-only content and timestamps, plus mutable
 * paging endpoints and a selection flag that holders change in place.
 */
package inspire

import com.calvavo.jumpingmindsdata.inspire.Body
import com.calvavo.jumpingmindsdata.inspire.Footer
import com.calvavo.jumpingmindsdata.inspire.Header

import java.time.Instant

abstract class InspireEntry {
    abstract val id: String?
    abstract val header: Header?
    abstract val body: Body
    abstract val footer: Footer?
    abstract val publishedAt: Instant?
    abstract val createdAt: Instant?
    abstract var nextPageEndpoint: String?
    abstract var apiEndpoint: String?
    abstract var isSelected: Boolean
}
