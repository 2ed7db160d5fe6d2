/*
 * Converts the ChannelIndex enum to and from its raw string for Apollo. It also serves as a Gson
 * ObjectConstructor that supplies empty ConcurrentHashMaps. The companion delegates Adapter to its
 * own fresh instance, so the companion itself can be passed where an adapter is needed. INSTANCE
 * is yet another separate instance.
 */
package app.adapter

import app.api.types.ChannelIndex
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.ConcurrentHashMap

open class ConcurrentMapEnumAdapter() : Adapter<ChannelIndex>, ObjectConstructor<Map<Any?, Any?>> {

    companion object : Adapter<ChannelIndex> by ConcurrentMapEnumAdapter() {
        val INSTANCE = ConcurrentMapEnumAdapter()
    }

    /**
     * The ConstructorConstructor argument is accepted and ignored.
     */
    constructor(constructorConstructor: ConstructorConstructor) : this()

    /**
     * A new empty map is returned on each call. ConcurrentHashMap throws NullPointerException on
     * null keys or values, even though the declared type allows them.
     */
    override fun construct(): Map<Any?, Any?> {
        return ConcurrentHashMap<Any?,Any?>()
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelIndex {
        val rawValue = reader.nextString()
        // Linear search over all constants. Any string with no matching rawValue becomes UNKNOWN__
        // rather than failing.
        return ChannelIndex.values().find { it.rawValue == rawValue } ?: ChannelIndex.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelIndex) {
        writer.value(value.rawValue)
    }
}
