package comparators

/**
 * A singleton comparator that sorts [Comparable] objects in reverse natural order.
 *
 * The comparator compares two [Comparable] objects `a` and `b` by returning the result of
 * `b.compareTo(a)`, which means the order is reversed from the natural order.
 */
internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any?>> {

    /**
     * Swapping the arguments avoids negating the result, which fails when compareTo returns
     * Int.MIN_VALUE.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator

}
