/*
 * Read-only index iterator over a ChannelBindingBase that rechecks size on each hasNext and reads
 * items with valueAt.
 */
package iterators

fun <T> ChannelBindingBase<T>.asIterator(): Iterator<T> {
    val source = this

    return object : Iterator<T> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < source.size()
        }

        override fun next(): T {
            return source.valueAt(index++)
        }
    }
}
