/*
 * Immutable user tag record; @Keep stops shrinkers renaming or removing it.
 */
package com.calvavo.datastore.profile

import androidx.annotation.Keep

@Keep
data class UserTagEntity(
    val id: String,
    val name: String,
    val displayName: String,
    val type: String,
    val isAdvisorTag: Boolean
)
