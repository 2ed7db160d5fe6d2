/*
 * Serializes a RedeemJmCashInput for an Apollo request by writing its fields as JSON, and refuses
 * to read one back. A separate helper maps chat user or advisor objects of either chat model onto
 * a BaseUser by copying id, username, picture, creation time and object id.
 */
package mutation

import app.api.types.RedeemJmCashInput
import app.chat2.ChatDetails
import app.chat2.ChatListDetails
import app.graphql.adapter.ErrorHelper
import app.user.BaseUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object AmountMutationAdapter : Adapter<Any?> {

    /**
     * Reading always fails with a state exception, because this adapter only handles input values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        throw ErrorHelper.newStateException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        // Any value that is not a RedeemJmCashInput fails here with a ClassCastException.
        val input = value as RedeemJmCashInput
        // Only field names and values are written, into an object the caller has already opened.
        writer.name("amount")
        IntAdapter.toJson(writer, customScalarAdapters, input.amount)
        // An Absent id leaves the key out entirely, while a Present null writes an explicit null.
        if (input.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, input.clientMutationId)
        }
    }

    fun toInputData(entity: Any?):BaseUser{
        // A null entity takes this first branch, so every field comes out null except id and
        // createdAt, which become the text "null" through toString.
        return if(entity == null ||  entity is ChatDetails.User){
            val user = entity as ChatDetails.User?
            BaseUser(
                id =  user?.userId.toString(),
                username = user?.username,
                displayPic = user?.profile?.displayPic,
                createdAt = user?.createdAt.toString(),
                objectId = user?.id
            )
        } else if(entity == null ||  entity is ChatDetails.Advisor){
            // Each branch copies the same five fields from its own type.
            val user = entity as ChatDetails.Advisor?
            BaseUser(
                id =  user?.userId.toString(),
                username = user?.username,
                displayPic = user?.profile?.displayPic,
                createdAt = user?.createdAt.toString(),
                objectId = user?.id
            )
        }else if(entity == null ||  entity is ChatListDetails.User){
            val user = entity as ChatListDetails.User?
            BaseUser(
                id =  user?.userId.toString(),
                username = user?.username,
                displayPic = user?.profile?.displayPic,
                createdAt = user?.createdAt.toString(),
                objectId = user?.id
            )
        } else if(entity == null ||  entity is ChatListDetails.Advisor){
            val user = entity as ChatListDetails.Advisor?

            BaseUser(
                id =  user?.userId.toString(),
                username = user?.username,
                displayPic = user?.profile?.displayPic,
                createdAt = user?.createdAt.toString(),
                objectId = user?.id
            )
        } else {
            // Any other entity type falls through to this placeholder user.
            BaseUser("", null, null)
        }
    }

}
