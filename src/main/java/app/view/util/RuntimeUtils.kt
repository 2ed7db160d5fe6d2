// Uses internal coroutine builders and lifecycle scope classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_PARAMETER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.view.util

import android.os.Trace
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import app.chat.state.SessionStatus
import app.chat3.ChatSession
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.google.common.base.Predicate
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.android.exoplayer2.util.Util
import com.calvavo.R
import com.calvavo.datastore.chat.conversation.ChatSessionEntity
import app.api.types.VerifyOTPMutationInput
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.SupervisorJobImpl
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.newCoroutineContext

/**
 * Serves as both an Apollo adapter that writes a VerifyOTPMutationInput as JSON and a Gson object
 * constructor. Its companion gathers stateless helpers for tracing, logging, coroutines,
 * collections, math and chat session mapping.
 */
open class RuntimeUtils() : Adapter<VerifyOTPMutationInput>, ObjectConstructor<Any> {

    /**
     * The ConstructorConstructor argument is not stored; this delegates to the no-argument
     * constructor.
     */
    constructor(constructorConstructor: ConstructorConstructor) : this()

    /**
     * Each call returns a new empty LinkedHashMap, so entries keep insertion order and no instance
     * is shared between constructed objects.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any?, Any?>()
    }

    /**
     * The input type is only ever serialized, so reading it back always throws instead of building
     * a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyOTPMutationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyOTPMutationInput) {
        // Required fields are written every time, in this order: phoneNumber as a string, then
        // sentOtp as an int.
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("sentOtp")
        IntAdapter.toJson(writer, customScalarAdapters, value.sentOtp)
        // An Absent clientMutationId leaves the key out of the JSON entirely. Present(null) still
        // writes the key with a null value.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId as Optional.Present<String?>)
        }
    }

    companion object {
        @JvmField
        val CHECK_ATTRS = intArrayOf(R.attr.rs_checked, R.attr.rs_checked_color, R.attr.rs_unchecked_color)

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val INSTANCE = RuntimeUtils()

        /**
         * Returns a new root supervisor job, so a failing child does not cancel its siblings or
         * the scope built on it.
         */
        @JvmStatic
        fun supervisorJob(parent: Job?, flags: Int): CompletableJob {
            return kotlinx.coroutines.SupervisorJob(null)
        }

        @JvmStatic
        fun getLazyValue(lazy: Lazy<*>): Any? {
            // Reading value runs the lazy initializer on first access and returns the cached
            // result afterwards.
            return lazy.value
        }

        /**
         * Returns the value at [fraction] between the first and second value of [range].
         */
        @JvmStatic
        fun interpolate(range: Pair<Int, Int>, fraction: Float): Int {
            // The product is truncated toward zero. For example, (10, 20) at 0.25 gives 10 + 2 =
            // 12, and (10, 0) at 0.25 gives 10 + (-2) = 8.
            val start = range.first
            return start + ((range.second - start) * fraction).toInt()
        }

        @JvmStatic
        fun beginSection(sectionName: String) {
            // Trace.beginSection needs API 18, so on older devices the call does nothing. Each
            // begin must be matched by endSection on the same thread.
            if (Util.SDK_INT >= 18) {
                Trace.beginSection(sectionName)
            }
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // The message is formatted with String.format using the default locale, and the tag
            // gets the common prefix from getTag.
            Log.d(getTag(tag), String.format(format, arg))
        }

        @JvmStatic
        fun logDebugArgs(tag: String, format: String, vararg args: Any?) {
            Log.d(getTag(tag), String.format(format, *args))
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // hypot avoids overflow in the squared terms; for example, (0,0) to (3,4) gives 5.
            return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        }

        @JvmStatic
        fun logError(tag: String, message: String?, error: Throwable?) {
            Log.e(getTag(tag), message, error)
        }

        @JvmStatic
        fun endSection() {
            // Closes the section most recently opened by beginSection on this thread, under the
            // same API 18 guard.
            if (Util.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun firstOrDefault(iterable: Iterable<*>, defaultValue: Any?): Any? {
            val iterator = iterable.iterator()
            // An empty iterable returns defaultValue instead of throwing.
            return if (iterator.hasNext()) iterator.next() else defaultValue
        }

        @JvmStatic
        fun lastElement(iterable: Iterable<*>): Any? {
            // Lists are read by index in constant time. An empty list throws
            // NoSuchElementException explicitly.
            if (iterable is List<*>) {
                if (iterable.isEmpty()) {
                    throw NoSuchElementException()
                }
                return iterable[iterable.size - 1]
            }
            // Other iterables are walked to the end. If one is empty, the first next() call throws
            // NoSuchElementException under the standard iterator contract.
            val iterator = iterable.iterator()
            var element: Any?
            do {
                element = iterator.next()
            } while (iterator.hasNext())
            return element
        }

        /**
         * Returns the lifecycle's coroutine scope, creating and registering it on first use.
         */
        @JvmStatic
        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            val lifecycle = owner.lifecycle
            var scope: LifecycleCoroutineScopeImpl
            do {
                // If the lifecycle already holds a scope, that scope is returned, so every caller
                // shares one scope per lifecycle.
                val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val job = supervisorJob(null, 1)
                // Main.immediate runs launched work at once when already on the main thread,
                // instead of posting it.
                scope = LifecycleCoroutineScopeImpl(lifecycle, job + Dispatchers.Main.immediate)
            } while (!lifecycle.internalScopeRef.compareAndSet(null, scope))
            // Only the thread that won the compare-and-set registers its scope with the lifecycle,
            // so registration happens once.
            scope.register()
            return scope
        }

        @JvmStatic
        fun getTag(tag: String): String {
            return "TransportRuntime.$tag"
        }

        @JvmStatic
        fun logInfo(tag: String, message: String) {
            Log.i(getTag(tag), message)
        }

        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext = EmptyCoroutineContext,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> Unit,
        ): Job {
            val newContext = scope.newCoroutineContext(context)
            // A LAZY coroutine is created inactive and holds the block until it is started or
            // joined. Any other start mode creates an already active coroutine.
            val coroutine: AbstractCoroutine<Unit> = if (start == CoroutineStart.LAZY) {
                LazyStandaloneCoroutine(newContext, block)
            } else {
                StandaloneCoroutine(newContext, true)
            }
            // The start mode decides whether the block is dispatched, run undispatched on the
            // current thread, or deferred.
            coroutine.start(start, coroutine, block)
            return coroutine
        }

        /**
         * Removes the elements after index [end] that match [predicate], then all elements in [start, end).
         */
        @JvmStatic
        fun removeMatchingFrom(list: MutableList<Any?>, predicate: Predicate<Any?>, start: Int, end: Int) {
            var index = list.size
            var last = end
            // The scan runs backward over indices end+1 to size-1, so removals never shift indices
            // not yet visited. For example, with size 6 and end 3 it tests indices 5 and 4, and
            // index 3 is kept.
            while (--index > last) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            // Removes indices end-1 down to start, high to low, so earlier indices stay valid.
            // With start 1 and end 3 it removes indices 2 then 1.
            while (--last >= start) {
                list.removeAt(last)
            }
        }

        /**
         * Copies the elements of [collection] into a new array, growing it when the
         * collection yields more elements than its reported size.
         */
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The array is sized from the reported size, and its length is corrected when
                    // the iterator yields fewer or more elements.
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about 1.5 times; for example, a full array of 2 grows to (7
                            // ushr 1) = 3. If the arithmetic overflows, the size is clamped to
                            // 2147483645, and an array already at that size throws
                            // OutOfMemoryError.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator yielded fewer elements than the reported size, so the
                            // array is trimmed to the count actually read.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            // Covers a reported size of 0 and an iterator that is empty despite a nonzero size.
            // Both return the shared zero-length array.
            return EMPTY_ARRAY
        }

        /**
         * Copies the elements of [collection] into [array] when it is large enough,
         * otherwise into a new array of the same component type.
         */
        @JvmStatic
        fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.isNotEmpty()) {
                    // An empty collection marks the caller's array with a null in slot 0, as the
                    // Collection.toArray(T[]) contract requires.
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // A new array is created with the caller's array's runtime component type,
                        // so the result keeps that element type.
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // When the caller's array is larger than needed, a null is written
                                // right after the last element to mark the end. The caller's array
                                // itself is returned.
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                // Covers a nonzero reported size with no elements yielded; the caller's array is
                // treated as for an empty collection.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun toEntity(session: ChatSession, id: String): ChatSessionEntity {
            // Arguments are positional, so this order must follow ChatSessionEntity's constructor.
            // Status is stored as its key, and id is passed in separately from the session.
            return ChatSessionEntity(
                session.sessionId,
                id,
                session.status.key,
                session.createdAt,
                session.modifiedAt,
                session.chatDuration,
                session.peerResponseType,
                session.advisorResponseType,
                session.extensionStatus,
                session.extensionEnabled,
                session.connectionId,
                session.isPaid,
                session.sessionTypeFromChatRequest,
                session.sessionStartTime,
            )
        }

        @JvmStatic
        fun toChatSession(entity: ChatSessionEntity): ChatSession {
            val createdAt = entity.createdAt
            val modifiedAt = entity.modifiedAt
            val sessionId = entity.sessionId
            val status = entity.status
            // Unknown status keys fall back to Cancelled
            val sessionStatus = SessionStatus.values().firstOrNull { it.key == status } ?: SessionStatus.Cancelled
            val peerResponseType = entity.peerResponseType
            val advisorResponseType = entity.advisorResponseType
            val extensionStatus = entity.extensionStatus
            val extensionEnabled = entity.extensionEnabled
            val chatDuration = entity.chatDuration
            val connectionId = entity.connectionId
            val paid = entity.isPaid
            val sessionTypeFromChatRequest = entity.sessionTypeFromChatRequest
            val sessionStartTime = entity.sessionStartTime
            // Arguments are positional in ChatSession's constructor order, which differs from the
            // entity's order: createdAt, modifiedAt and sessionId come first.
            return ChatSession(
                createdAt, modifiedAt, sessionId, sessionStatus, peerResponseType, advisorResponseType,
                extensionStatus, extensionEnabled, chatDuration, connectionId, paid, sessionTypeFromChatRequest,
                sessionStartTime,
            )
        }


        @JvmStatic
        fun hashLong(value: Long): Int {
            // XORs the high and low 32 bits, matching Long.hashCode. For example, 0x100000001
            // gives 1 xor 1 = 0.
            return (value xor (value ushr 32)).toInt()
        }

        @JvmStatic
        fun lerp(start: Float, end: Float, fraction: Float): Float {
            // This form returns exactly start at fraction 0 and exactly end at fraction 1. For
            // example, start 2, end 10 and fraction 0.5 give 5 + 1 = 6.
            return fraction * end + (1.0f - fraction) * start
        }
    }
}
