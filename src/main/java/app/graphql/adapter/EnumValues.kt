/*
 * Gives each API enum a value getter that returns its rawValue, so the adapters in this package
 * can write an enum field as the server's string. Each getter forwards to rawValue with no mapping
 * or default.
 */
package app.graphql.adapter

import app.api.types.CallStatus
import app.api.types.ChallengeStatusFilter
import app.api.types.ChannelIndex
import app.api.types.ChatRequestState
import app.api.types.ChatRequestStatus
import app.api.types.FontSize
import app.api.types.FontStyle
import app.api.types.MembershipTier
import app.api.types.MoodRating
import app.api.types.PauseReason
import app.api.types.PauseSource
import app.api.types.ReactionKind
import app.api.types.ReactionType
import app.api.types.RewardType
import app.api.types.SessionTheme

// The server's name of each enum value (its rawValue), under the name the adapters write it by.
internal val CallStatus.value: String get() = rawValue
/**
 * These are internal, so they stay within the module. The same-named set in app.graphql serves
 * that package. Code here resolves these without an import.
 */
internal val ChallengeStatusFilter.value: String get() = rawValue
internal val ChannelIndex.value: String get() = rawValue
internal val ChatRequestState.value: String get() = rawValue
internal val ChatRequestStatus.value: String get() = rawValue
internal val FontSize.value: String get() = rawValue
internal val FontStyle.value: String get() = rawValue
internal val MembershipTier.value: String get() = rawValue
internal val MoodRating.value: String get() = rawValue
internal val PauseReason.value: String get() = rawValue
internal val PauseSource.value: String get() = rawValue
internal val ReactionKind.value: String get() = rawValue
internal val ReactionType.value: String get() = rawValue
internal val RewardType.value: String get() = rawValue
/**
 * Because the getters only forward, a constant's written string changes only when its rawValue
 * does.
 */
internal val SessionTheme.value: String get() = rawValue
