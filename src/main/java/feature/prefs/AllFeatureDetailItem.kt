/*
 * Gson model in which "is_enabled" maps to isEnabled, content is skipped as @Transient, and target
 * uses its field name.
 */
package feature.prefs

import com.google.gson.annotations.SerializedName

data class AllFeatureDetailItem(
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @Transient
    val content: Any? = null,
    val target: String? = null
)
