package wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The chat extension's wallet object (ServerChatExtensionInfo.premMinWallet): the user's premium
 * minutes wallet as the REST answer gives it.
 */
@Keep
class Wallet(
    @SerializedName("id") val id: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("balance") val balance: Float = 0f,
    @SerializedName("price_per_minute") val pricePerMinute: Double? = null,
    @SerializedName("min_reconnect_minutes_required") val minReconnectMinutesRequired: Int? = null,
    @SerializedName("min_extension_minutes_required") val minExtensionMinsRequired: Int? = null,
)
