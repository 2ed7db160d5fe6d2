package inspire.post.detail

import com.calvavo.jumpingmindsdata.inspire.Action
import java.util.Comparator

// Orders actions by count, lowest first
class ActionCountComparator<T> : Comparator<T> {
  /**
   * compareValues places a null count before any number, and non-Action elements throw
   * ClassCastException.
   */
  override fun compare(o1: T, o2: T) = compareValues(
      (o1 as Action).count,
      (o2 as Action).count
  )
}
