package app.adapter.enums

import app.api.types.ChatRequestStatus
import app.adapter.Symbol
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import ui.UserProvider
import ui.UserProviders
import kotlin.coroutines.CoroutineContext
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class EnumAdapter : ScalarAdapterProvider,
    Adapter<ChatRequestStatus> {
    override fun adapter(): UserProvider {
        return UserProviders.DEFAULT
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRequestStatus {
        val stringValue = reader.nextString()!!
        // Strings that match no rawValue become UNKNOWN__ rather than throwing. Matching is exact
        // and case-sensitive.
        return ChatRequestStatus.values().firstOrNull { it.rawValue == stringValue } ?: ChatRequestStatus.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatRequestStatus) {
        // Writes rawValue, the same form d matches on, so known values read back unchanged.
        writer.value(value.rawValue)
    }

    companion object {
        @JvmField
        val INSTANCE: EnumAdapter = EnumAdapter()

        @JvmField
        val NULLABLE_INSTANCE: EnumAdapter = EnumAdapter()

        @JvmField
        val PENDING_STATE: Symbol = Symbol("PENDING")

        @JvmField
        val NONE_STATE: Symbol = Symbol("NONE")

        /** Stands for null in a flow that holds only non-null values. */
        @JvmField
        val NULL_STATE: Symbol = Symbol("NULL")
        /**
         * A null value is replaced by NULL_STATE, because the returned flow only holds non-null Any.
         */
        fun wrap(value: Any?): MutableStateFlow<Any> = MutableStateFlow(value ?: NULL_STATE)

        fun <T> buffer(
            stateFlow: StateFlow<T>,
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): Flow<T> {
            // Only a capacity of 0, 1 or -2 combined with DROP_OLDEST returns the StateFlow
            // itself. Every other combination goes through fuse.
            val capacityCheck = capacity in 0..1 || capacity == -2
            if (!capacityCheck || onBufferOverflow != BufferOverflow.DROP_OLDEST) return fuse(
                stateFlow,
                context,
                capacity,
                onBufferOverflow
            )
            return stateFlow
        }

        /** The state flow with its own buffer, collected in [context]. */
        private fun <T> fuse(
            stateFlow: StateFlow<T>,
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): Flow<T> = stateFlow.buffer(capacity, onBufferOverflow).flowOn(context)
    }
}
