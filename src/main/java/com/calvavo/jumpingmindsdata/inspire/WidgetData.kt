/*
 * Groups a widget's required body with an optional header and footer, two mutable endpoint
 * strings, a selection flag and optional creation and publication instants.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class WidgetData(
    val id: String?,
    var apiEndpoint: String? = null,
    var nextPageEndpoint: String? = null,
    val header: Header?,
    val body: Body,
    val footer: Footer? = null,
    var isSelected: Boolean,
    val createdAt: Instant? = null,
    val publishedAt: Instant? = null
)
