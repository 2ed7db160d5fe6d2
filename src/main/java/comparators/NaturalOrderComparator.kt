package comparators

/**
 * A singleton comparator that compares two [Comparable] values by their natural order.
 *
 * This object implements the [Comparator] interface for [Comparable] values.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {

    /**
     *  Compares two [Comparable] values by calling their [Comparable.compareTo] method.
     *
     * @param a The first value to compare.
     * @param b The second value to compare.
     * @return A negative integer if `a` is less than `b`, zero if they are equal, and a positive integer
     * if `a` is greater than `b`.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        // Both arguments are non-null by type. Ordering consistency depends entirely on the
        // element type's compareTo.
        return a.compareTo(b)
    }

    /**
     * Returns a comparator that compares by the reverse of the natural order of the given [Comparable] values.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        // Returns the shared reverse singleton, whose reversed() returns this object, so repeated
        // reversal allocates nothing.
        return ReverseNaturalOrderComparator

    }
}
