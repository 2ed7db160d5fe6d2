package app.mapping

import app.profile.model.UserTag
import app.profile.model.UserTags
import app.util.userTagType
import app.view.util.FeatureKeys
import com.calvavo.datastore.models.ServerUserTag
import com.calvavo.datastore.profile.UserTagEntity
import app.util.toUserTag as entityToUserTag
import tags.UserTagsFactory

/** A stored tag as the app's model. */
fun UserTagEntity.toUserTag(): UserTag = entityToUserTag()

/** A tag from the server as the app's model; an unknown type throws. */
fun ServerUserTag.toUserTagModel(): UserTag =
    UserTag(id, name, displayName, userTagType(type), priority, isAdvisorTag)

/** The stored tags grouped by kind. */
fun List<UserTagEntity>.toUserTags(): UserTags = UserTagsFactory.create(map { it.toUserTag() })

/** The stored category key of a tag type (1 issue, 2 profession, 3 education, 4 age range). */
fun categoryName(type: Int): String = FeatureKeys.categoryName(type)
