package app.adapter.enums

import app.api.types.ChatRequestStatus
import app.view.util.StringUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
        val stringValue = StringUtils.readValidated(reader, "reader", customScalarAdapters, "customScalarAdapters")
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
        val PENDING_STATE: zi.t_2 = zi.t_2("PENDING")

        @JvmField
        val NONE_STATE: zi.t_2 = zi.t_2("NONE")
        /**
         * A null value is replaced by o4.c_2.h, because the returned flow only holds non-null Any.
         */
        fun wrap(value: Any?): MutableStateFlow<Any> = xi.m0_2(value ?: o4.c_2.h)

        fun <T> buffer(
            stateFlow: StateFlow<T>,
            context: CoroutineContext,
            capacity: Int,
            onBufferOverflow: BufferOverflow
        ): Flow<T> {
            // Only a capacity of 0, 1 or -2 combined with DROP_OLDEST returns the StateFlow
            // itself. Every other combination goes through ch.c_2.c.
            val capacityCheck = capacity in 0..1 || capacity == -2
            if (!capacityCheck || onBufferOverflow != BufferOverflow.DROP_OLDEST) return ch.c_2.c(
                stateFlow,
                context,
                capacity,
                onBufferOverflow
            )
            return stateFlow
        }
    }
}
