/*
 * Gives a circular-buffer deque its list removal and size by casting itself to CircularDeque and
 * editing that class's buffer, head and elementCount directly, so any subclass that is not a
 * CircularDeque throws ClassCastException. Removal picks the cheapest path: remove the last
 * element, advance the head, or shift whichever side of the removed slot is shorter.
 */
package deque

import java.util.AbstractList
import java.util.NoSuchElementException

public abstract class DequeList<E> : AbstractList<E>(), MutableList<E> {
    // Removal works directly on the circular buffer of the concrete deque.
    @Suppress("UNCHECKED_CAST")
    final override fun removeAt(index: Int): E {
        val deque = this as CircularDeque<E>
        val size = deque.size
        // Valid indices are 0 until size, so any index on an empty deque throws here.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        val element: Any?
        if (index == deque.lastIndex) {
            element = deque.removeLast()
        } else if (index == 0) {
            if (deque.isEmpty()) {
                throw NoSuchElementException("ArrayDeque is empty.")
            }
            val buffer = deque.buffer
            val head = deque.head
            // The head slot is nulled so the buffer keeps no reference, then head moves one slot
            // forward.
            element = buffer[head]
            buffer[head] = null
            deque.head = deque.nextIndex(head)
            deque.elementCount = deque.size - 1
        } else {
            val internalIndex = deque.wrapIndex(deque.head + index)
            element = deque.buffer[internalIndex]
            // Moves the shorter side: with size 10, index 3 shifts the three front elements right,
            // while index 7 shifts the two later elements left.
            if (index < deque.size shr 1) {
                // Shift the elements before the removed one towards the tail.
                val head = deque.head
                if (internalIndex >= head) {
                    val buffer = deque.buffer
                    // No wrap between head and the removed slot, so one copy moves that run right
                    // by one.
                    buffer.copyInto(buffer, head + 1, head, internalIndex)
                } else {
                    val buffer = deque.buffer
                    // The run wraps: shift the start of the array right, carry the last array slot
                    // into slot 0, then shift the part from head onward.
                    buffer.copyInto(buffer, 1, 0, internalIndex)
                    val wrappedBuffer = deque.buffer
                    wrappedBuffer[0] = wrappedBuffer[wrappedBuffer.size - 1]
                    val wrappedHead = deque.head
                    wrappedBuffer.copyInto(wrappedBuffer, wrappedHead + 1, wrappedHead, wrappedBuffer.size - 1)
                }
                val buffer = deque.buffer
                val oldHead = deque.head
                // The front moved right by one, so the old head slot is free.
                buffer[oldHead] = null
                deque.head = deque.nextIndex(oldHead)
            } else {
                // Shift the elements after the removed one towards the head.
                val head = deque.head
                // Physical slot of the last element, the end of the run that moves left.
                val internalLastIndex = deque.wrapIndex(deque.lastIndex + head)
                if (internalIndex <= internalLastIndex) {
                    val buffer = deque.buffer
                    buffer.copyInto(buffer, internalIndex, internalIndex + 1, internalLastIndex + 1)
                } else {
                    val buffer = deque.buffer
                    // The run wraps: shift to the array end, carry slot 0 into the last slot, then
                    // shift the rest left from slot 1.
                    buffer.copyInto(buffer, internalIndex, internalIndex + 1, buffer.size)
                    val wrappedBuffer = deque.buffer
                    wrappedBuffer[wrappedBuffer.size - 1] = wrappedBuffer[0]
                    wrappedBuffer.copyInto(wrappedBuffer, 0, 1, internalLastIndex + 1)
                }
                deque.buffer[internalLastIndex] = null
            }
            // Both shifting branches remove exactly one element, counted here once.
            deque.elementCount = deque.size - 1
        }
        return element as E
    }

    final override val size: Int
        get() = (this as CircularDeque<*>).elementCount
}
