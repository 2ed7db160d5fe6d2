package app.graphql.adapter

import app.graphql.VerifyOtpAndCreateUserMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object ThemeAdapter:Adapter<VerifyOtpAndCreateUserMutation.Theme>{
    /**
     * The when branches rely on this order: id 0, imageUrl 1, text 2, themeType 3.
     */
    val RESPONSE_NAMES = listOf("id","imageUrl","text","themeType")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VerifyOtpAndCreateUserMutation.Theme {
        var id:Any? = null
        var imageUrl:String? = null
        var text:String? = null
        var themeType:String? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // id is typed Any, so no particular JSON type is forced on it here.
                0 -> id = Adapters.AnyAdapter.fromJson(reader,customScalarAdapters)
                1 -> imageUrl = Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters)
                2 -> text = Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters)
                3 -> themeType =Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // Only id is required; a missing "id" leaves it null and the !! throws, while the three
        // string fields may be absent.
        return VerifyOtpAndCreateUserMutation.Theme(
    id = id!!,
    imageUrl = imageUrl,
    text = text,
    themeType = themeType
)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyOtpAndCreateUserMutation.Theme
    ) {
        writer.name("id")
        Adapters.AnyAdapter.toJson(writer,customScalarAdapters,value.id)
        writer.name("imageUrl")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.imageUrl)
        writer.name("text")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.text)
        writer.name("themeType")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.themeType)
    }

}
