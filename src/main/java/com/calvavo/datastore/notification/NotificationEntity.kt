/*
 * Holds one notification as an immutable value, with timestamps as Instant but peerCreatedAt as
 * plain text.
 */
package com.calvavo.datastore.notification

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class NotificationEntity(
  val notificationId: String,
  val title: String,
  val body: String?,
  val chatRequestId: String?,
  val isActionable: Boolean,
  val isPeerNewToCommunity: Boolean = false,
  val createdAt: Instant,
  val modifiedAt: Instant,
  val isRead: Boolean = false,
  val peerCreatedAt: String? = null
)
