package com.calvavo.jumpingmindsdata.corners

import androidx.annotation.Keep
import com.calvavo.jumpingmindsdata.inspire.Body
import com.calvavo.jumpingmindsdata.inspire.Footer
import com.calvavo.jumpingmindsdata.inspire.Header

/** One comic story: its author, its picture and text, the reactions it offers. */
@Keep
data class CornersWidgetData(
    val id: String? = null,
    val header: Header? = null,
    val body: Body = Body(),
    val footer: Footer? = null,
    val isExpanded: Boolean = false,
)
