/*
 * Gson model of a user's cohort type and whether that cohort is finalized.
 */
package com.calvavo.datastore.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerUserCohortType(
    @SerializedName("cohort_type")
    val cohortType : String? = null,
    @SerializedName("finalize_cohort")
    val finalizedCohort : Boolean? = false,
) {
    /**
     * An empty companion lets extension members be called on the type name.
     */
    companion object
}
