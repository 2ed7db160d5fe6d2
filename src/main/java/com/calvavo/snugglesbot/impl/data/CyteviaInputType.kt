/*
 * Mutable, serializable description of one user-input field; VIEW_EDIT_TEXT is the only input kind
 * defined here.
 */
package com.calvavo.snugglesbot.impl.data

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CyteviaInputType(
    var id: String = "",
    var type: String? = null,
    var hint: String? = null,
    var text: String? = null,
    var nextNodeId: String? = null
) : Serializable {
    companion object {
        const val VIEW_EDIT_TEXT = "edit_text"
    }
}
