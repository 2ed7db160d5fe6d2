package app.util

import app.profile.model.UserTag
import app.view.util.FeatureKeys
import com.calvavo.datastore.profile.UserTagEntity

/**
 * The tag type whose stored key (FeatureKeys.categoryName) is [key]; an unknown key throws, as in
 * the Java mappers.
 */
internal fun userTagType(key: String): Int =
    FeatureKeys.fourCodes().firstOrNull { FeatureKeys.categoryName(it) == key }
        ?: throw IllegalStateException("Invalid key provided for UserTag Type --> $key}")

/** A stored tag as the app's model; the store keeps no priority, so it is 0. */
fun UserTagEntity.toUserTag(): UserTag = UserTag(id, name, displayName, userTagType(type), 0, isAdvisorTag)
