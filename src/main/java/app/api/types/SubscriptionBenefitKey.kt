/*
 * Names subscription benefit keys, with each rawValue equal to its constant's name.
 */
package app.api.types

/**
 * Has the same twelve constants in the same order as SubscriptionBenefitType, but the two are
 * separate types, so a value moves between them only by matching name or rawValue.
 */
enum class SubscriptionBenefitKey(val rawValue: String) {
  PREMIUM_MCORNER("PREMIUM_MCORNER"),
  PREMIUM_STORIES("PREMIUM_STORIES"),
  PREMIUM_SOUND("PREMIUM_SOUND"),
  PREMIUM_CHAT_MINUTES("PREMIUM_CHAT_MINUTES"),
  EXTRA_CHAT_REQUESTS("EXTRA_CHAT_REQUESTS"),
  INITIAL_CHATS("INITIAL_CHATS"),
  FREE_CHATS("FREE_CHATS"),
  DAILY_FREE_CHATS("DAILY_FREE_CHATS"),
  DAILY_FREE_CHATS_INTERNAL("DAILY_FREE_CHATS_INTERNAL"),
  PREMIUM_CHAT_EXTENSIONS("PREMIUM_CHAT_EXTENSIONS"),
  /**
   * ALL is its own constant next to the specific benefits, and nothing here expands it into the
   * others.
   */
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val value: String = rawValue
}
