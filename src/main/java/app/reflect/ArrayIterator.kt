/*
 * Iterates an array in order and is read-only; calling next past the end throws
 * NoSuchElementException.
 */
package app.reflect

public class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0
    public override fun hasNext(): Boolean = index < array.size

    public override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so that index stays at size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    public fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
