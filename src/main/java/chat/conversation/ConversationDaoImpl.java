/*
 * Stores chat conversations in the SQLite table ConversationEntity through Room, flattening each
 * ConversationEntity and its nested advisor, user, quota, block and report objects into 32 columns
 * and rebuilding them on read. Writes are suspending calls run through CoroutinesRoom.execute,
 * each inside its own transaction. Inserts replace on conflict, updates match on conversationId,
 * and three shared statements delete every row, trim the table to the 50 newest by modifiedAt, or
 * set the prefer-list flag for one row. Reads either run once as suspending calls or return Flows
 * that re-run their query when the table is invalidated. Enum columns are stored as text through
 * static converter pairs, and Booleans are stored as 1, 0 or NULL.
 */
package chat.conversation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.calvavo.datastore.chat.conversation.ConversationEntity;
import com.calvavo.datastore.models.ServerChatWithUser;
import com.calvavo.jumpingmindsdata.chat.ChatQuota;

import app.chat3.BlockStatus;
import app.chat3.ChatType;
import app.chat3.PaymentStatus;
import app.chat3.ReportStatus;
import app.chat3.RequestState;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConversationDaoImpl extends ConversationDao {
    /**
     * Database that every adapter, shared statement and query in this class is bound to; every
     * write below opens and ends its own transaction on it.
     */
    public final RoomDatabase db;
    /**
     * Only its toChatType is called, by the readers. The write paths only null-check it and store
     * ChatType.name() themselves, so renaming a ChatType constant changes the stored text.
     */
    public final com.calvavo.datastore.chat.ChatTypeConverters feedbackTypeConverter = new com.calvavo.datastore.chat.ChatTypeConverters();
    /**
     * Shared statement for emptying the table. Callers acquire it, execute it and release it, so
     * one compiled statement is reused across calls.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared statement that keeps only the 50 most recently modified rows; it follows the same
     * acquire/release discipline as the other shared statements.
     */
    public final SharedSQLiteStatement deleteOldStatement;
    /**
     * Adapter behind insert and insertAll. Its bind fills all 32 parameters of an INSERT OR
     * REPLACE.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Shared statement for the single-column prefer-list update. It takes two parameters: the
     * flag, then the conversation id.
     */
    public final SharedSQLiteStatement updatePreferStatement;
    /**
     * Adapter behind update. It binds the same 32 values as the insertion adapter plus the key for
     * the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Wires both entity adapters and the three shared statements to the given database. The SQL
     * text comes from each createQuery when a statement is first compiled, not in this
     * constructor.
     */
    public ConversationDaoImpl(final RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        // Turns one ConversationEntity into a row. Nested objects are spread over prefixed
        // columns, so there is no separate table or join.
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // The order of the 32 column names fixes the parameter order: bind has to use
                // index n for the n-th name here, and the readers look the same names up again by
                // text.
                return "INSERT OR REPLACE INTO `ConversationEntity` (`conversationId`,`status`,`createdAt`,`modifiedAt`,`lastMessage`,`feedbackType`,`peerResponseType`,`advisorResponseType`,`extensionStatus`,`extensionEnabled`,`connectionId`,`isPaid`,`advisorAddedToPreferList`,`advisor_id`,`advisor_username`,`advisor_displayPic`,`advisor_createdAt`,`advisor_objectId`,`advisor_isBlackListed`,`user_id`,`user_username`,`user_displayPic`,`user_createdAt`,`user_objectId`,`user_isBlackListed`,`quota_daysLeft`,`quota_resetDate`,`quota_left`,`blocked_byPeer`,`blocked_byAdvisor`,`reported_byPeer`,`reported_byAdvisor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Gives each of the 32 indexes either a value or an explicit NULL on every path.
            // Moving or adding a column therefore means changing this order, the SQL list above,
            // the update adapter and the three cursor readers together.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object item) {
                ConversationEntity conversationEntity = (ConversationEntity) item;
                // Indexes 1 to 5 are plain strings: conversationId, status, createdAt, modifiedAt
                // and lastMessage. Timestamps stay text, so later ordering by modifiedAt compares
                // strings, not times.
                if (conversationEntity.getConversationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, conversationEntity.getConversationId());
                }
                if (conversationEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, conversationEntity.getStatus());
                }
                if (conversationEntity.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, conversationEntity.getCreatedAt());
                }
                if (conversationEntity.getModifiedAt() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, conversationEntity.getModifiedAt());
                }
                if (conversationEntity.getLastMessage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, conversationEntity.getLastMessage());
                }
                // ChatType is written as its constant name. The converter reference is
                // null-checked but its methods are not called on this path.
                com.calvavo.datastore.chat.ChatTypeConverters converter = ConversationDaoImpl.this.feedbackTypeConverter;
                ChatType feedbackType = conversationEntity.getFeedbackType();
                Objects.requireNonNull(converter);
                String feedbackTypeName = feedbackType != null ? feedbackType.name() : null;
                if (feedbackTypeName == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, feedbackTypeName);
                }
                if (conversationEntity.getPeerResponseType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    // Response types are turned into text by responseTypeToString, which chooses
                    // the text by ordinal. The null check in front is needed because bindString
                    // does not accept a null string.
                    supportSQLiteStatement.bindString(7, ConversationDaoImpl.responseTypeToString(ConversationDaoImpl.this, conversationEntity.getPeerResponseType()));
                }
                if (conversationEntity.getAdvisorResponseType() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, ConversationDaoImpl.responseTypeToString(ConversationDaoImpl.this, conversationEntity.getAdvisorResponseType()));
                }
                if (conversationEntity.getExtensionStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    // PaymentStatus is stored through extensionStatusToString. A constant whose
                    // ordinal has no case throws here and aborts the whole insert.
                    supportSQLiteStatement.bindString(9, ConversationDaoImpl.extensionStatusToString(ConversationDaoImpl.this, conversationEntity.getExtensionStatus()));
                }
                // A nullable Boolean keeps three states in the column. TRUE binds 1, FALSE binds 0
                // and null binds NULL, and the readers map any non-zero number back to TRUE.
                Integer extensionEnabled = conversationEntity.getExtensionEnabled() == null ? null : Integer.valueOf(conversationEntity.getExtensionEnabled().booleanValue() ? 1 : 0);
                if (extensionEnabled == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, extensionEnabled.intValue());
                }
                if (conversationEntity.getConnectionId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, conversationEntity.getConnectionId());
                }
                Integer paid = conversationEntity.isPaid() == null ? null : Integer.valueOf(conversationEntity.isPaid().booleanValue() ? 1 : 0);
                if (paid == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, paid.intValue());
                }
                Integer preferList = conversationEntity.getAdvisorAddedToPreferList() == null ? null : Integer.valueOf(conversationEntity.getAdvisorAddedToPreferList().booleanValue() ? 1 : 0);
                if (preferList == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, preferList.intValue());
                }
                // The advisor occupies indexes 14 to 19. An advisor object whose six fields are
                // all null binds six NULLs, the same as having no advisor, so it reads back as a
                // null advisor.
                ServerChatWithUser advisor = conversationEntity.getAdvisor();
                if (advisor != null) {
                    if (advisor.getId() == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, advisor.getId());
                    }
                    if (advisor.getUsername() == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, advisor.getUsername());
                    }
                    if (advisor.getDisplayPic() == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, advisor.getDisplayPic());
                    }
                    if (advisor.getCreatedAt() == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, advisor.getCreatedAt());
                    }
                    if (advisor.getObjectId() == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindString(18, advisor.getObjectId());
                    }
                    // The blacklist flag uses the same 1/0/NULL encoding as the top-level
                    // Booleans.
                    Integer advisorBlackListed = advisor.isBlackListed() == null ? null : Integer.valueOf(advisor.isBlackListed().booleanValue() ? 1 : 0);
                    if (advisorBlackListed == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindLong(19, advisorBlackListed.intValue());
                    }
                } else {
                    // With no advisor, all six advisor_* indexes still need a value, so each is
                    // bound to NULL explicitly.
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                }
                // The user is flattened the same way into indexes 20 to 25. Six NULLs again mean
                // the user is absent when the row is read.
                ServerChatWithUser user = conversationEntity.getUser();
                if (user != null) {
                    if (user.getId() == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindString(20, user.getId());
                    }
                    if (user.getUsername() == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, user.getUsername());
                    }
                    if (user.getDisplayPic() == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, user.getDisplayPic());
                    }
                    if (user.getCreatedAt() == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, user.getCreatedAt());
                    }
                    if (user.getObjectId() == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, user.getObjectId());
                    }
                    Integer userBlackListed = user.isBlackListed() != null ? Integer.valueOf(user.isBlackListed().booleanValue() ? 1 : 0) : null;
                    if (userBlackListed == null) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindLong(25, userBlackListed.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                    supportSQLiteStatement.bindNull(22);
                    supportSQLiteStatement.bindNull(23);
                    supportSQLiteStatement.bindNull(24);
                    supportSQLiteStatement.bindNull(25);
                }
                // The quota takes indexes 26 to 28. The two counts are Integer boxes bound with
                // intValue, while resetDate stays a string. A quota with all three fields null
                // reads back as no quota.
                ChatQuota chatQuota = conversationEntity.getChatQuota();
                if (chatQuota != null) {
                    if (chatQuota.getDaysLeft() == null) {
                        supportSQLiteStatement.bindNull(26);
                    } else {
                        supportSQLiteStatement.bindLong(26, chatQuota.getDaysLeft().intValue());
                    }
                    if (chatQuota.getResetDate() == null) {
                        supportSQLiteStatement.bindNull(27);
                    } else {
                        supportSQLiteStatement.bindString(27, chatQuota.getResetDate());
                    }
                    if (chatQuota.getQuotaLeft() == null) {
                        supportSQLiteStatement.bindNull(28);
                    } else {
                        supportSQLiteStatement.bindLong(28, chatQuota.getQuotaLeft().intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                }
                // Block flags go to indexes 29 and 30. A BlockStatus with both flags null is
                // stored the same as no BlockStatus.
                BlockStatus blockStatus = conversationEntity.getBlockStatus();
                if (blockStatus != null) {
                    Integer blockedByPeer = blockStatus.getByPeer() == null ? null : Integer.valueOf(blockStatus.getByPeer().booleanValue() ? 1 : 0);
                    if (blockedByPeer == null) {
                        supportSQLiteStatement.bindNull(29);
                    } else {
                        supportSQLiteStatement.bindLong(29, blockedByPeer.intValue());
                    }
                    Integer blockedByAdvisor = blockStatus.getByAdvisor() != null ? Integer.valueOf(blockStatus.getByAdvisor().booleanValue() ? 1 : 0) : null;
                    if (blockedByAdvisor == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindLong(30, blockedByAdvisor.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                }
                // Indexes 31 and 32 are the last parameters of the INSERT, so returning right
                // after binding them as NULL leaves nothing unbound.
                ReportStatus reportStatus = conversationEntity.getReportStatus();
                if (reportStatus == null) {
                    supportSQLiteStatement.bindNull(31);
                    supportSQLiteStatement.bindNull(32);
                    return;
                }
                Integer reportedByPeer = reportStatus.getByPeer() == null ? null : Integer.valueOf(reportStatus.getByPeer().booleanValue() ? 1 : 0);
                if (reportedByPeer == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindLong(31, reportedByPeer.intValue());
                }
                Integer reportedByAdvisor = reportStatus.getByAdvisor() != null ? Integer.valueOf(reportStatus.getByAdvisor().booleanValue() ? 1 : 0) : null;
                if (reportedByAdvisor == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindLong(32, reportedByAdvisor.intValue());
                }
            }
        };
        // Rewrites an existing row in place. Binding 1 to 32 matches the insertion adapter index
        // for index, and index 33 repeats the id as the WHERE key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation aborts this statement and throws. An id
                // that matches no row changes nothing and raises no error. The SET list writes
                // conversationId back to the same value it is matched on.
                return "UPDATE OR ABORT `ConversationEntity` SET `conversationId` = ?,`status` = ?,`createdAt` = ?,`modifiedAt` = ?,`lastMessage` = ?,`feedbackType` = ?,`peerResponseType` = ?,`advisorResponseType` = ?,`extensionStatus` = ?,`extensionEnabled` = ?,`connectionId` = ?,`isPaid` = ?,`advisorAddedToPreferList` = ?,`advisor_id` = ?,`advisor_username` = ?,`advisor_displayPic` = ?,`advisor_createdAt` = ?,`advisor_objectId` = ?,`advisor_isBlackListed` = ?,`user_id` = ?,`user_username` = ?,`user_displayPic` = ?,`user_createdAt` = ?,`user_objectId` = ?,`user_isBlackListed` = ?,`quota_daysLeft` = ?,`quota_resetDate` = ?,`quota_left` = ?,`blocked_byPeer` = ?,`blocked_byAdvisor` = ?,`reported_byPeer` = ?,`reported_byAdvisor` = ? WHERE `conversationId` = ?";
            }

            // Each column group converts exactly as in the insertion bind. Any converter exception
            // thrown here stops the update before it executes.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object item) {
                ConversationEntity conversationEntity = (ConversationEntity) item;
                if (conversationEntity.getConversationId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, conversationEntity.getConversationId());
                }
                if (conversationEntity.getStatus() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, conversationEntity.getStatus());
                }
                if (conversationEntity.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, conversationEntity.getCreatedAt());
                }
                if (conversationEntity.getModifiedAt() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, conversationEntity.getModifiedAt());
                }
                if (conversationEntity.getLastMessage() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, conversationEntity.getLastMessage());
                }
                com.calvavo.datastore.chat.ChatTypeConverters converter = ConversationDaoImpl.this.feedbackTypeConverter;
                ChatType feedbackType = conversationEntity.getFeedbackType();
                Objects.requireNonNull(converter);
                String feedbackTypeName = feedbackType != null ? feedbackType.name() : null;
                if (feedbackTypeName == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, feedbackTypeName);
                }
                if (conversationEntity.getPeerResponseType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, ConversationDaoImpl.responseTypeToString(ConversationDaoImpl.this, conversationEntity.getPeerResponseType()));
                }
                if (conversationEntity.getAdvisorResponseType() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, ConversationDaoImpl.responseTypeToString(ConversationDaoImpl.this, conversationEntity.getAdvisorResponseType()));
                }
                if (conversationEntity.getExtensionStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, ConversationDaoImpl.extensionStatusToString(ConversationDaoImpl.this, conversationEntity.getExtensionStatus()));
                }
                Integer extensionEnabled = conversationEntity.getExtensionEnabled() == null ? null : Integer.valueOf(conversationEntity.getExtensionEnabled().booleanValue() ? 1 : 0);
                if (extensionEnabled == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, extensionEnabled.intValue());
                }
                if (conversationEntity.getConnectionId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, conversationEntity.getConnectionId());
                }
                Integer paid = conversationEntity.isPaid() == null ? null : Integer.valueOf(conversationEntity.isPaid().booleanValue() ? 1 : 0);
                if (paid == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, paid.intValue());
                }
                Integer preferList = conversationEntity.getAdvisorAddedToPreferList() == null ? null : Integer.valueOf(conversationEntity.getAdvisorAddedToPreferList().booleanValue() ? 1 : 0);
                if (preferList == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, preferList.intValue());
                }
                // The nested groups use the same index ranges and all-NULL rule as on insert:
                // advisor 14 to 19, user 20 to 25, quota 26 to 28, block 29 to 30.
                ServerChatWithUser advisor = conversationEntity.getAdvisor();
                if (advisor != null) {
                    if (advisor.getId() == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, advisor.getId());
                    }
                    if (advisor.getUsername() == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, advisor.getUsername());
                    }
                    if (advisor.getDisplayPic() == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, advisor.getDisplayPic());
                    }
                    if (advisor.getCreatedAt() == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, advisor.getCreatedAt());
                    }
                    if (advisor.getObjectId() == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindString(18, advisor.getObjectId());
                    }
                    Integer advisorBlackListed = advisor.isBlackListed() == null ? null : Integer.valueOf(advisor.isBlackListed().booleanValue() ? 1 : 0);
                    if (advisorBlackListed == null) {
                        supportSQLiteStatement.bindNull(19);
                    } else {
                        supportSQLiteStatement.bindLong(19, advisorBlackListed.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(14);
                    supportSQLiteStatement.bindNull(15);
                    supportSQLiteStatement.bindNull(16);
                    supportSQLiteStatement.bindNull(17);
                    supportSQLiteStatement.bindNull(18);
                    supportSQLiteStatement.bindNull(19);
                }
                ServerChatWithUser user = conversationEntity.getUser();
                if (user != null) {
                    if (user.getId() == null) {
                        supportSQLiteStatement.bindNull(20);
                    } else {
                        supportSQLiteStatement.bindString(20, user.getId());
                    }
                    if (user.getUsername() == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, user.getUsername());
                    }
                    if (user.getDisplayPic() == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, user.getDisplayPic());
                    }
                    if (user.getCreatedAt() == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, user.getCreatedAt());
                    }
                    if (user.getObjectId() == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, user.getObjectId());
                    }
                    Integer userBlackListed = user.isBlackListed() != null ? Integer.valueOf(user.isBlackListed().booleanValue() ? 1 : 0) : null;
                    if (userBlackListed == null) {
                        supportSQLiteStatement.bindNull(25);
                    } else {
                        supportSQLiteStatement.bindLong(25, userBlackListed.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(20);
                    supportSQLiteStatement.bindNull(21);
                    supportSQLiteStatement.bindNull(22);
                    supportSQLiteStatement.bindNull(23);
                    supportSQLiteStatement.bindNull(24);
                    supportSQLiteStatement.bindNull(25);
                }
                ChatQuota chatQuota = conversationEntity.getChatQuota();
                if (chatQuota != null) {
                    if (chatQuota.getDaysLeft() == null) {
                        supportSQLiteStatement.bindNull(26);
                    } else {
                        supportSQLiteStatement.bindLong(26, chatQuota.getDaysLeft().intValue());
                    }
                    if (chatQuota.getResetDate() == null) {
                        supportSQLiteStatement.bindNull(27);
                    } else {
                        supportSQLiteStatement.bindString(27, chatQuota.getResetDate());
                    }
                    if (chatQuota.getQuotaLeft() == null) {
                        supportSQLiteStatement.bindNull(28);
                    } else {
                        supportSQLiteStatement.bindLong(28, chatQuota.getQuotaLeft().intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(26);
                    supportSQLiteStatement.bindNull(27);
                    supportSQLiteStatement.bindNull(28);
                }
                BlockStatus blockStatus = conversationEntity.getBlockStatus();
                if (blockStatus != null) {
                    Integer blockedByPeer = blockStatus.getByPeer() == null ? null : Integer.valueOf(blockStatus.getByPeer().booleanValue() ? 1 : 0);
                    if (blockedByPeer == null) {
                        supportSQLiteStatement.bindNull(29);
                    } else {
                        supportSQLiteStatement.bindLong(29, blockedByPeer.intValue());
                    }
                    Integer blockedByAdvisor = blockStatus.getByAdvisor() != null ? Integer.valueOf(blockStatus.getByAdvisor().booleanValue() ? 1 : 0) : null;
                    if (blockedByAdvisor == null) {
                        supportSQLiteStatement.bindNull(30);
                    } else {
                        supportSQLiteStatement.bindLong(30, blockedByAdvisor.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(29);
                    supportSQLiteStatement.bindNull(30);
                }
                ReportStatus reportStatus = conversationEntity.getReportStatus();
                // The if/else here, instead of the insertion bind's early return, lets execution
                // reach the binding of index 33 below.
                if (reportStatus != null) {
                    Integer reportedByPeer = reportStatus.getByPeer() == null ? null : Integer.valueOf(reportStatus.getByPeer().booleanValue() ? 1 : 0);
                    if (reportedByPeer == null) {
                        supportSQLiteStatement.bindNull(31);
                    } else {
                        supportSQLiteStatement.bindLong(31, reportedByPeer.intValue());
                    }
                    Integer reportedByAdvisor = reportStatus.getByAdvisor() != null ? Integer.valueOf(reportStatus.getByAdvisor().booleanValue() ? 1 : 0) : null;
                    if (reportedByAdvisor == null) {
                        supportSQLiteStatement.bindNull(32);
                    } else {
                        supportSQLiteStatement.bindLong(32, reportedByAdvisor.intValue());
                    }
                } else {
                    supportSQLiteStatement.bindNull(31);
                    supportSQLiteStatement.bindNull(32);
                }
                // A null id binds NULL at the WHERE position. `conversationId = NULL` is never
                // true in SQL, so such an update affects no row.
                if (conversationEntity.getConversationId() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, conversationEntity.getConversationId());
                }
            }
        };
        // Deletes every conversation row with no condition; deleteAllConversations runs it inside
        // a transaction.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM ConversationEntity";
            }
        };
        // Keeps the 50 rows with the greatest modifiedAt text and deletes the rest. With 53 rows,
        // the 3 that sort lowest go; with 50 or fewer, nothing does. SQLite sorts NULL lowest, so
        // rows without modifiedAt are dropped first. If a kept row has a NULL conversationId, NOT
        // IN yields NULL rather than true for every other row, and nothing is deleted.
        this.deleteOldStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM ConversationEntity where conversationId NOT IN (SELECT conversationId from ConversationEntity ORDER BY modifiedAt DESC LIMIT 50)";
            }
        };
        // created and immediately discarded
        new AtomicBoolean(false);
        // Changes only advisorAddedToPreferList and leaves the other 31 columns as they are,
        // unlike the full-row update adapter.
        this.updatePreferStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE ConversationEntity SET advisorAddedToPreferList=? WHERE conversationId=?";
            }
        };
    }

    /**
     * Converts RequestState to stored text by ordinal: 0 gives NONE, 1 PENDING, 2 ACCEPTED, 3
     * DECLINED. The text equals the constant's name only while RequestState declares its constants
     * in this order. The dao argument is only null-checked, and a null state returns null.
     */
    public static String responseTypeToString(ConversationDaoImpl dao, RequestState requestState) {
        Objects.requireNonNull(dao);
        if (requestState == null) {
            return null;
        }
        switch (requestState.ordinal()) {
            case 0:
                return "NONE";
            case 1:
                return "PENDING";
            case 2:
                return "ACCEPTED";
            case 3:
                return "DECLINED";
            default:
                // Any ordinal outside 0 to 3 ends up here. The exception propagates out of bind,
                // so the write's transaction is not marked successful and rolls back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + requestState);
        }
    }

    /**
     * Inverse of responseTypeToString by exact, case-sensitive text. "ACCEPTED" returns
     * RequestState.ACCEPTED, while "accepted" or any other unknown text throws. A null argument
     * returns null.
     */
    public static RequestState stringToResponseType(ConversationDaoImpl dao, String value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value) {
            case "ACCEPTED":
                return RequestState.ACCEPTED;
            case "NONE":
                return RequestState.NONE;
            case "PENDING":
                return RequestState.PENDING;
            case "DECLINED":
                return RequestState.DECLINED;
            // An unrecognised stored string fails the whole read. getAll and getConversation
            // throw, and an observing Flow ends with this exception.
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Reads PaymentStatus back by exact constant name. The eight accepted strings are the ones
     * extensionStatusToString writes, null returns null, and any other text throws.
     */
    public static PaymentStatus stringToExtensionStatus(ConversationDaoImpl dao, String value) {
        Objects.requireNonNull(dao);
        if (value == null) {
            return null;
        }
        switch (value) {
            case "INITIATED":
                return PaymentStatus.INITIATED;
            case "TIMED_OUT":
                return PaymentStatus.TIMED_OUT;
            case "CANCELLED":
                return PaymentStatus.CANCELLED;
            case "SUCCESSFUL":
                return PaymentStatus.SUCCESSFUL;
            case "NONE":
                return PaymentStatus.NONE;
            case "PENDING":
                return PaymentStatus.PENDING;
            case "QUOTA_EXHAUSTED":
                return PaymentStatus.QUOTA_EXHAUSTED;
            case "INSUFFICIENT_BALANCE":
                return PaymentStatus.INSUFFICIENT_BALANCE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Ordinals 0 to 7 map to PENDING, INITIATED, CANCELLED, SUCCESSFUL, INSUFFICIENT_BALANCE,
     * TIMED_OUT, QUOTA_EXHAUSTED and NONE. For example, ordinal 0 is written as "PENDING" and read
     * back by stringToExtensionStatus as PaymentStatus.PENDING. This round trip holds only while
     * PaymentStatus keeps that declaration order.
     */
    public static String extensionStatusToString(ConversationDaoImpl dao, PaymentStatus paymentStatus) {
        Objects.requireNonNull(dao);
        if (paymentStatus == null) {
            return null;
        }
        switch (paymentStatus.ordinal()) {
            case 0:
                return "PENDING";
            case 1:
                return "INITIATED";
            case 2:
                return "CANCELLED";
            case 3:
                return "SUCCESSFUL";
            case 4:
                return "INSUFFICIENT_BALANCE";
            case 5:
                return "TIMED_OUT";
            case 6:
                return "QUOTA_EXHAUSTED";
            case 7:
                return "NONE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + paymentStatus);
        }
    }

    /**
     * Adds or replaces one conversation as a suspending call. The Object result follows the Kotlin
     * suspend convention: it is either Unit or the marker that the coroutine has suspended.
     */
    @Override
    public Object insert(final ConversationEntity conversationEntity, Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable as a transactional write. The callable still
        // opens and ends the transaction itself.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room's check against opening a blocking transaction inside a suspending one on
                // this thread. It runs before beginTransaction, so a failure here leaves no
                // transaction open.
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                try {
                    // With INSERT OR REPLACE, a row that collides on a key constraint is removed
                    // and the new row written whole, so fields left null in the entity overwrite
                    // stored values with NULL.
                    ConversationDaoImpl.this.insertAdapter.insert(conversationEntity);
                    // Marks the transaction for commit. If insert threw, this line is skipped and
                    // endTransaction in the finally rolls back instead.
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes a whole list with the replace-on-conflict adapter in one transaction. The adapter
     * inserts the elements in list order, so if one id appears twice, the later element is the one
     * that stays. An empty list commits without changing anything.
     */
    @Override
    public Object insertAll(final List<ConversationEntity> conversations, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                try {
                    // All entities go through the adapter inside one guarded block. If any row
                    // throws, db.setTransactionSuccessful() is skipped for the whole list. The finally still runs db.endTransaction()
                    // before the exception propagates.
                    ConversationDaoImpl.this.insertAdapter.insert(conversations);
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets only the prefer-list flag of one row: true is stored as 1 and false as 0. An id with no
     * matching row changes nothing and still completes with Unit.
     */
    @Override
    public Object updateAdvisorPreference(final boolean added, final String conversationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Borrows the shared compiled statement for this call. It goes back through
                // release in the finally so the next caller can rebind and reuse it.
                SupportSQLiteStatement acquire = ConversationDaoImpl.this.updatePreferStatement.acquire();
                acquire.bindLong(1, added ? 1L : 0L);
                String id = conversationId;
                // A null id binds NULL, which no row matches, so the update changes nothing.
                if (id == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, id);
                }
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                try {
                    // The statement is bound before db.assertNotSuspendingTransaction() and db.beginTransaction() run. If either of them
                    // throws, the hand-back in the finally below is skipped, because it belongs to
                    // the inner try.
                    acquire.executeUpdateDelete();
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDaoImpl.this.db.endTransaction();
                    // hand the shared statement back for reuse
                    SharedSQLiteStatement statement = ConversationDaoImpl.this.updatePreferStatement;
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites all 32 columns of the row whose conversationId equals the entity's, inside a
     * transaction.
     */
    @Override
    public Object update(final ConversationEntity conversationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                try {
                    // handle returns the number of rows changed. That count is discarded here, so
                    // a caller cannot tell a missing row from a successful update.
                    ConversationDaoImpl.this.updateAdapter.handle(conversationEntity);
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties the table in one transaction. Cleanup is written out on both paths: the catch ends
     * the transaction and releases the statement before rethrowing, and the normal path does the
     * same after the try.
     */
    @Override
    public Object deleteAllConversations(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ConversationDaoImpl.this.deleteAllStatement.acquire();
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    ConversationDaoImpl.this.db.endTransaction();
                    ConversationDaoImpl.this.deleteAllStatement.release(acquire);
                    throw throwable;
                }
                // Reached only when the try block completed, so db.endTransaction() runs exactly once on each
                // path.
                ConversationDaoImpl.this.db.endTransaction();
                // hand the shared statement back for reuse
                SharedSQLiteStatement statement = ConversationDaoImpl.this.deleteAllStatement;
                statement.release(acquire);
                return result;
            }
        }, continuation);
    }

    /**
     * Deletes the rows whose ids are in the given list, in one transaction. The SQL is built per
     * call because the number of placeholders depends on the list size, so no shared statement is
     * used.
     */
    @Override
    public Object deleteConversationsByIds(final List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The list is read here with size() and iteration, so it must not be null.
                StringBuilder builder = new StringBuilder("DELETE FROM ConversationEntity WHERE conversationId in (");
                // Three ids give `... conversationId in (?,?,?)`. An empty list gives `in ()`,
                // which SQLite accepts and which matches nothing. A list longer than SQLite's
                // limit on bound parameters makes compileStatement fail.
                StringUtil.appendPlaceholders(builder, ids.size());
                String sql = builder.append(")").toString();
                SupportSQLiteStatement compileStatement = ConversationDaoImpl.this.db.compileStatement(sql);
                int i = 1;
                // Parameter indexes start at 1 and follow list order. A null element binds NULL,
                // which matches nothing inside IN, and a duplicate id simply binds the same value
                // twice.
                for (String id : ids) {
                    if (id == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, id);
                    }
                    i++;
                }
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDaoImpl.this.db.endTransaction();
                    // This statement belongs to this call alone, so it is closed after the
                    // transaction ends, not released to a pool.
                    compileStatement.close();
                }
            }
        }, continuation);
    }

    /**
     * Trims the table to the 50 newest rows by modifiedAt text, using the same catch-and-rethrow
     * cleanup as deleteAllConversations.
     */
    @Override
    public Object deleteOldConversations(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ConversationDaoImpl.this.deleteOldStatement.acquire();
                ConversationDaoImpl.this.db.assertNotSuspendingTransaction();
                ConversationDaoImpl.this.db.beginTransaction();
                Unit result;
                try {
                    acquire.executeUpdateDelete();
                    ConversationDaoImpl.this.db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    ConversationDaoImpl.this.db.endTransaction();
                    ConversationDaoImpl.this.deleteOldStatement.release(acquire);
                    throw throwable;
                }
                // Normal path: setTransactionSuccessful has run, so endTransaction commits the
                // trim, and the statement is released afterwards.
                ConversationDaoImpl.this.db.endTransaction();
                // hand the shared statement back for reuse
                SharedSQLiteStatement statement = ConversationDaoImpl.this.deleteOldStatement;
                statement.release(acquire);
                return result;
            }
        }, continuation);
    }

    /**
     * Flow of how many rows have status exactly 'ongoing'. The comparison is case-sensitive, so
     * rows with 'Ongoing' are not counted, and COUNT skips rows whose conversationId is NULL.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<Integer> observeOngoingCount() {
        // Acquired once per Flow and reused by every re-run of the callable, so it is not released
        // after each query.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(conversationId) FROM ConversationEntity WHERE status='ongoing'", 0);
        // false runs the callable outside a transaction. The table array names what Room watches:
        // any invalidation of ConversationEntity re-runs the count and emits again.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"ConversationEntity"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(ConversationDaoImpl.this.db, acquire, false, null);
                try {
                    // COUNT returns exactly one non-NULL row even for an empty table, so the
                    // emission is an Integer such as 0. The null branch only covers a missing row
                    // or NULL value.
                    return (!query.moveToFirst() || query.isNull(0)) ? null : Integer.valueOf(query.getInt(0));
                } finally {
                    query.close();
                }
            }

            // Release is tied to garbage collection of the callable, because the Flow may run the
            // same bound query for as long as it is collected.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Flow of every conversation, newest modifiedAt text first, rebuilt into entities on each
     * table invalidation. Its row mapping is duplicated in getAll and must stay in step with it
     * and with the adapters' column names.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<ConversationEntity>> observeAllConversations() {
        // The query has no parameters, which is why the argument count is 0 and nothing is bound.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity ORDER BY modifiedAt DESC", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"ConversationEntity"}, new Callable<List<ConversationEntity>>() {
            @Override
            public List<ConversationEntity> call() throws Exception {
                Boolean extensionEnabled;
                Boolean paid;
                Boolean advisorAddedToPreferList;
                ServerChatWithUser advisor;
                Boolean advisorBlackListed;
                // Each run opens a fresh cursor over the shared query and closes it in the
                // finally, including when a converter throws partway through the rows.
                Cursor query = DBUtil.query(ConversationDaoImpl.this.db, acquire, false, null);
                try {
                    // Column positions are looked up by name once per run, before the row loop.
                    // getColumnIndexOrThrow fails the run if any of the 32 names is not in the
                    // result.
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
                    int lastMessageColumn = CursorUtil.getColumnIndexOrThrow(query, "lastMessage");
                    int feedbackTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "feedbackType");
                    int peerResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "peerResponseType");
                    int advisorResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorResponseType");
                    int extensionStatusColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionStatus");
                    int extensionEnabledColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionEnabled");
                    int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
                    int isPaidColumn = CursorUtil.getColumnIndexOrThrow(query, "isPaid");
                    int preferListColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorAddedToPreferList");
                    int advisorIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_id");
                    int advisorUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_username");
                    int advisorDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_displayPic");
                    int advisorCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_createdAt");
                    int advisorObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_objectId");
                    int advisorBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_isBlackListed");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int userUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "user_username");
                    int userDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "user_displayPic");
                    int userCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "user_createdAt");
                    int userObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_objectId");
                    int userBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "user_isBlackListed");
                    int quotaDaysLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_daysLeft");
                    int quotaResetDateColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_resetDate");
                    int quotaLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_left");
                    int blockedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byPeer");
                    int blockedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byAdvisor");
                    int reportedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byPeer");
                    int reportedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byAdvisor");
                    // Pre-sized to the cursor's row count. The list is raw-typed but only ever
                    // receives ConversationEntity objects.
                    ArrayList conversations = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.isNull(conversationIdColumn) ? null : query.getString(conversationIdColumn);
                        String status = query.isNull(statusColumn) ? null : query.getString(statusColumn);
                        String createdAt = query.isNull(createdAtColumn) ? null : query.getString(createdAtColumn);
                        String modifiedAt = query.isNull(modifiedAtColumn) ? null : query.getString(modifiedAtColumn);
                        String lastMessage = query.isNull(lastMessageColumn) ? null : query.getString(lastMessageColumn);
                        // feedbackType is parsed by the converter's toChatType, the counterpart of
                        // writing ChatType.name(). A NULL column hands it null.
                        ChatType feedbackType = ConversationDaoImpl.this.feedbackTypeConverter.toChatType(query.isNull(feedbackTypeColumn) ? null : query.getString(feedbackTypeColumn));
                        // These three columns are read with getString without an isNull check and
                        // rely on the converters' own handling of null. Text the converters do not
                        // recognise throws and ends the run.
                        RequestState peerResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(peerResponseTypeColumn));
                        RequestState advisorResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(advisorResponseTypeColumn));
                        PaymentStatus extensionStatus = ConversationDaoImpl.stringToExtensionStatus(ConversationDaoImpl.this, query.getString(extensionStatusColumn));
                        // Integer flags come back as Booleans: NULL stays null, 0 becomes FALSE
                        // and any other number becomes TRUE, so a stored 1 and a stored 2 both
                        // read as TRUE.
                        Integer extensionEnabledValue = query.isNull(extensionEnabledColumn) ? null : Integer.valueOf(query.getInt(extensionEnabledColumn));
                        if (extensionEnabledValue == null) {
                            extensionEnabled = null;
                        } else {
                            extensionEnabled = Boolean.valueOf(extensionEnabledValue.intValue() != 0);
                        }
                        String connectionId = query.isNull(connectionIdColumn) ? null : query.getString(connectionIdColumn);
                        Integer paidValue = query.isNull(isPaidColumn) ? null : Integer.valueOf(query.getInt(isPaidColumn));
                        if (paidValue == null) {
                            paid = null;
                        } else {
                            paid = Boolean.valueOf(paidValue.intValue() != 0);
                        }
                        Integer preferListValue = query.isNull(preferListColumn) ? null : Integer.valueOf(query.getInt(preferListColumn));
                        if (preferListValue == null) {
                            advisorAddedToPreferList = null;
                        } else {
                            advisorAddedToPreferList = Boolean.valueOf(preferListValue.intValue() != 0);
                        }
                        // The advisor is rebuilt only when at least one of its six columns is
                        // non-NULL. With all six NULL it is null, so an advisor stored with every
                        // field null reads back as no advisor.
                        if (!query.isNull(advisorIdColumn) || !query.isNull(advisorUsernameColumn) || !query.isNull(advisorDisplayPicColumn) || !query.isNull(advisorCreatedAtColumn) || !query.isNull(advisorObjectIdColumn) || !query.isNull(advisorBlackListedColumn)) {
                            String advisorId = query.isNull(advisorIdColumn) ? null : query.getString(advisorIdColumn);
                            String advisorUsername = query.isNull(advisorUsernameColumn) ? null : query.getString(advisorUsernameColumn);
                            String advisorDisplayPic = query.isNull(advisorDisplayPicColumn) ? null : query.getString(advisorDisplayPicColumn);
                            String advisorCreatedAt = query.isNull(advisorCreatedAtColumn) ? null : query.getString(advisorCreatedAtColumn);
                            String advisorObjectId = query.isNull(advisorObjectIdColumn) ? null : query.getString(advisorObjectIdColumn);
                            Integer advisorBlackListedValue = query.isNull(advisorBlackListedColumn) ? null : Integer.valueOf(query.getInt(advisorBlackListedColumn));
                            if (advisorBlackListedValue == null) {
                                advisorBlackListed = null;
                            } else {
                                advisorBlackListed = Boolean.valueOf(advisorBlackListedValue.intValue() != 0);
                            }
                            // A partly filled advisor keeps its nulls field by field. For example,
                            // a row with only advisor_id set yields a ServerChatWithUser with that
                            // id and five nulls.
                            advisor = new ServerChatWithUser(advisorId, advisorUsername, advisorDisplayPic, advisorCreatedAt, advisorObjectId, advisorBlackListed);
                        } else {
                            advisor = null;
                        }
                        // The user uses the same all-NULL test, written as one expression. Its
                        // blacklist flag is converted straight to a Boolean with the same non-zero
                        // rule.
                        ServerChatWithUser user = (query.isNull(userIdColumn) && query.isNull(userUsernameColumn) && query.isNull(userDisplayPicColumn) && query.isNull(userCreatedAtColumn) && query.isNull(userObjectIdColumn) && query.isNull(userBlackListedColumn)) ? null : new ServerChatWithUser(query.isNull(userIdColumn) ? null : query.getString(userIdColumn), query.isNull(userUsernameColumn) ? null : query.getString(userUsernameColumn), query.isNull(userDisplayPicColumn) ? null : query.getString(userDisplayPicColumn), query.isNull(userCreatedAtColumn) ? null : query.getString(userCreatedAtColumn), query.isNull(userObjectIdColumn) ? null : query.getString(userObjectIdColumn), query.isNull(userBlackListedColumn) ? null : Boolean.valueOf(query.getInt(userBlackListedColumn) != 0));
                        // A quota exists when any of its three columns is set. Counts come back as
                        // Integer through getInt, and resetDate as the stored string.
                        ChatQuota chatQuota = (query.isNull(quotaDaysLeftColumn) && query.isNull(quotaResetDateColumn) && query.isNull(quotaLeftColumn)) ? null : new ChatQuota(query.isNull(quotaDaysLeftColumn) ? null : Integer.valueOf(query.getInt(quotaDaysLeftColumn)), query.isNull(quotaResetDateColumn) ? null : query.getString(quotaResetDateColumn), query.isNull(quotaLeftColumn) ? null : Integer.valueOf(query.getInt(quotaLeftColumn)));
                        // Block status, and report status on the next line, each exist when either
                        // of their two flags is non-NULL. A status with one flag set gets null for
                        // the other.
                        BlockStatus blockStatus = (query.isNull(blockedByPeerColumn) && query.isNull(blockedByAdvisorColumn)) ? null : new BlockStatus(query.isNull(blockedByPeerColumn) ? null : Boolean.valueOf(query.getInt(blockedByPeerColumn) != 0), query.isNull(blockedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(blockedByAdvisorColumn) != 0));
                        ReportStatus reportStatus = (query.isNull(reportedByPeerColumn) && query.isNull(reportedByAdvisorColumn)) ? null : new ReportStatus(query.isNull(reportedByPeerColumn) ? null : Boolean.valueOf(query.getInt(reportedByPeerColumn) != 0), query.isNull(reportedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(reportedByAdvisorColumn) != 0));
                        // The constructor argument order differs from the column order. Several
                        // neighbouring arguments share a type, such as the String timestamps and
                        // the two RequestState values, so a swap would still compile. Keep this
                        // list aligned with ConversationEntity.
                        conversations.add(new ConversationEntity(id, advisor, user, status, createdAt, modifiedAt, lastMessage, feedbackType, chatQuota, peerResponseType, advisorResponseType, extensionStatus, extensionEnabled, connectionId, blockStatus, reportStatus, paid, advisorAddedToPreferList));
                    }
                    // An empty table yields an empty list, not null.
                    return conversations;
                } finally {
                    query.close();
                }
            }

            // Returns the shared query when the callable is garbage-collected, after the Flow can
            // no longer re-run it.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * One-shot suspending read of all conversations, with the same ordering and row mapping as
     * observeAllConversations.
     */
    @Override
    public Object getAll(Continuation<? super List<ConversationEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity ORDER BY modifiedAt DESC", 0);
        // false runs the query outside a transaction. The CancellationSignal lets execute signal
        // the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<ConversationEntity>>() {
            @Override
            public List<ConversationEntity> call() throws Exception {
                Boolean extensionEnabled;
                Boolean paid;
                Boolean advisorAddedToPreferList;
                ServerChatWithUser advisor;
                Boolean advisorBlackListed;
                Cursor query = DBUtil.query(ConversationDaoImpl.this.db, acquire, false, null);
                try {
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
                    int lastMessageColumn = CursorUtil.getColumnIndexOrThrow(query, "lastMessage");
                    int feedbackTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "feedbackType");
                    int peerResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "peerResponseType");
                    int advisorResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorResponseType");
                    int extensionStatusColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionStatus");
                    int extensionEnabledColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionEnabled");
                    int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
                    int isPaidColumn = CursorUtil.getColumnIndexOrThrow(query, "isPaid");
                    int preferListColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorAddedToPreferList");
                    int advisorIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_id");
                    int advisorUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_username");
                    int advisorDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_displayPic");
                    int advisorCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_createdAt");
                    int advisorObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_objectId");
                    int advisorBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_isBlackListed");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int userUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "user_username");
                    int userDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "user_displayPic");
                    int userCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "user_createdAt");
                    int userObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_objectId");
                    int userBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "user_isBlackListed");
                    int quotaDaysLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_daysLeft");
                    int quotaResetDateColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_resetDate");
                    int quotaLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_left");
                    int blockedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byPeer");
                    int blockedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byAdvisor");
                    int reportedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byPeer");
                    int reportedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byAdvisor");
                    // The ordering comes from ORDER BY modifiedAt DESC, so the list follows string
                    // order of the stored timestamps.
                    ArrayList conversations = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.isNull(conversationIdColumn) ? null : query.getString(conversationIdColumn);
                        String status = query.isNull(statusColumn) ? null : query.getString(statusColumn);
                        String createdAt = query.isNull(createdAtColumn) ? null : query.getString(createdAtColumn);
                        String modifiedAt = query.isNull(modifiedAtColumn) ? null : query.getString(modifiedAtColumn);
                        String lastMessage = query.isNull(lastMessageColumn) ? null : query.getString(lastMessageColumn);
                        ChatType feedbackType = ConversationDaoImpl.this.feedbackTypeConverter.toChatType(query.isNull(feedbackTypeColumn) ? null : query.getString(feedbackTypeColumn));
                        RequestState peerResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(peerResponseTypeColumn));
                        RequestState advisorResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(advisorResponseTypeColumn));
                        PaymentStatus extensionStatus = ConversationDaoImpl.stringToExtensionStatus(ConversationDaoImpl.this, query.getString(extensionStatusColumn));
                        Integer extensionEnabledValue = query.isNull(extensionEnabledColumn) ? null : Integer.valueOf(query.getInt(extensionEnabledColumn));
                        if (extensionEnabledValue == null) {
                            extensionEnabled = null;
                        } else {
                            extensionEnabled = Boolean.valueOf(extensionEnabledValue.intValue() != 0);
                        }
                        String connectionId = query.isNull(connectionIdColumn) ? null : query.getString(connectionIdColumn);
                        Integer paidValue = query.isNull(isPaidColumn) ? null : Integer.valueOf(query.getInt(isPaidColumn));
                        if (paidValue == null) {
                            paid = null;
                        } else {
                            paid = Boolean.valueOf(paidValue.intValue() != 0);
                        }
                        Integer preferListValue = query.isNull(preferListColumn) ? null : Integer.valueOf(query.getInt(preferListColumn));
                        if (preferListValue == null) {
                            advisorAddedToPreferList = null;
                        } else {
                            advisorAddedToPreferList = Boolean.valueOf(preferListValue.intValue() != 0);
                        }
                        if (!query.isNull(advisorIdColumn) || !query.isNull(advisorUsernameColumn) || !query.isNull(advisorDisplayPicColumn) || !query.isNull(advisorCreatedAtColumn) || !query.isNull(advisorObjectIdColumn) || !query.isNull(advisorBlackListedColumn)) {
                            String advisorId = query.isNull(advisorIdColumn) ? null : query.getString(advisorIdColumn);
                            String advisorUsername = query.isNull(advisorUsernameColumn) ? null : query.getString(advisorUsernameColumn);
                            String advisorDisplayPic = query.isNull(advisorDisplayPicColumn) ? null : query.getString(advisorDisplayPicColumn);
                            String advisorCreatedAt = query.isNull(advisorCreatedAtColumn) ? null : query.getString(advisorCreatedAtColumn);
                            String advisorObjectId = query.isNull(advisorObjectIdColumn) ? null : query.getString(advisorObjectIdColumn);
                            Integer advisorBlackListedValue = query.isNull(advisorBlackListedColumn) ? null : Integer.valueOf(query.getInt(advisorBlackListedColumn));
                            if (advisorBlackListedValue == null) {
                                advisorBlackListed = null;
                            } else {
                                advisorBlackListed = Boolean.valueOf(advisorBlackListedValue.intValue() != 0);
                            }
                            advisor = new ServerChatWithUser(advisorId, advisorUsername, advisorDisplayPic, advisorCreatedAt, advisorObjectId, advisorBlackListed);
                        } else {
                            advisor = null;
                        }
                        ServerChatWithUser user = (query.isNull(userIdColumn) && query.isNull(userUsernameColumn) && query.isNull(userDisplayPicColumn) && query.isNull(userCreatedAtColumn) && query.isNull(userObjectIdColumn) && query.isNull(userBlackListedColumn)) ? null : new ServerChatWithUser(query.isNull(userIdColumn) ? null : query.getString(userIdColumn), query.isNull(userUsernameColumn) ? null : query.getString(userUsernameColumn), query.isNull(userDisplayPicColumn) ? null : query.getString(userDisplayPicColumn), query.isNull(userCreatedAtColumn) ? null : query.getString(userCreatedAtColumn), query.isNull(userObjectIdColumn) ? null : query.getString(userObjectIdColumn), query.isNull(userBlackListedColumn) ? null : Boolean.valueOf(query.getInt(userBlackListedColumn) != 0));
                        ChatQuota chatQuota = (query.isNull(quotaDaysLeftColumn) && query.isNull(quotaResetDateColumn) && query.isNull(quotaLeftColumn)) ? null : new ChatQuota(query.isNull(quotaDaysLeftColumn) ? null : Integer.valueOf(query.getInt(quotaDaysLeftColumn)), query.isNull(quotaResetDateColumn) ? null : query.getString(quotaResetDateColumn), query.isNull(quotaLeftColumn) ? null : Integer.valueOf(query.getInt(quotaLeftColumn)));
                        BlockStatus blockStatus = (query.isNull(blockedByPeerColumn) && query.isNull(blockedByAdvisorColumn)) ? null : new BlockStatus(query.isNull(blockedByPeerColumn) ? null : Boolean.valueOf(query.getInt(blockedByPeerColumn) != 0), query.isNull(blockedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(blockedByAdvisorColumn) != 0));
                        ReportStatus reportStatus = (query.isNull(reportedByPeerColumn) && query.isNull(reportedByAdvisorColumn)) ? null : new ReportStatus(query.isNull(reportedByPeerColumn) ? null : Boolean.valueOf(query.getInt(reportedByPeerColumn) != 0), query.isNull(reportedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(reportedByAdvisorColumn) != 0));
                        conversations.add(new ConversationEntity(id, advisor, user, status, createdAt, modifiedAt, lastMessage, feedbackType, chatQuota, peerResponseType, advisorResponseType, extensionStatus, extensionEnabled, connectionId, blockStatus, reportStatus, paid, advisorAddedToPreferList));
                    }
                    // Returns a possibly empty list, not null, when no rows exist.
                    return conversations;
                } finally {
                    // Because this callable runs only once, the query is released right after the
                    // cursor closes, not in a finalize as in the Flow readers.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending lookup of one conversation by id. It returns the mapped entity, or null when no
     * row matches.
     */
    @Override
    public Object getConversation(String conversationId, Continuation<? super ConversationEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity WHERE conversationId=?", 1);
        // The id is bound on the calling thread before execute. A null id binds NULL, and
        // `conversationId = NULL` matches nothing, so the result is null.
        if (conversationId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, conversationId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<ConversationEntity>() {
            @Override
            public ConversationEntity call() throws Exception {
                Boolean extensionEnabled;
                Boolean paid;
                Boolean advisorAddedToPreferList;
                Boolean advisorBlackListed;
                ServerChatWithUser advisor;
                ConversationEntity conversationEntity;
                Cursor query = DBUtil.query(ConversationDaoImpl.this.db, acquire, false, null);
                try {
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
                    int lastMessageColumn = CursorUtil.getColumnIndexOrThrow(query, "lastMessage");
                    int feedbackTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "feedbackType");
                    int peerResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "peerResponseType");
                    int advisorResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorResponseType");
                    int extensionStatusColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionStatus");
                    int extensionEnabledColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionEnabled");
                    int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
                    int isPaidColumn = CursorUtil.getColumnIndexOrThrow(query, "isPaid");
                    int preferListColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorAddedToPreferList");
                    int advisorIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_id");
                    int advisorUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_username");
                    int advisorDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_displayPic");
                    int advisorCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_createdAt");
                    int advisorObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_objectId");
                    int advisorBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_isBlackListed");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int userUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "user_username");
                    int userDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "user_displayPic");
                    int userCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "user_createdAt");
                    int userObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_objectId");
                    int userBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "user_isBlackListed");
                    int quotaDaysLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_daysLeft");
                    int quotaResetDateColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_resetDate");
                    int quotaLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_left");
                    int blockedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byPeer");
                    int blockedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byAdvisor");
                    int reportedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byPeer");
                    int reportedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byAdvisor");
                    // Only the first row is mapped. If moveToFirst finds no row, the else branch
                    // returns null instead of throwing.
                    if (query.moveToFirst()) {
                        String id = query.isNull(conversationIdColumn) ? null : query.getString(conversationIdColumn);
                        String status = query.isNull(statusColumn) ? null : query.getString(statusColumn);
                        String createdAt = query.isNull(createdAtColumn) ? null : query.getString(createdAtColumn);
                        String modifiedAt = query.isNull(modifiedAtColumn) ? null : query.getString(modifiedAtColumn);
                        String lastMessage = query.isNull(lastMessageColumn) ? null : query.getString(lastMessageColumn);
                        ChatType feedbackType = ConversationDaoImpl.this.feedbackTypeConverter.toChatType(query.isNull(feedbackTypeColumn) ? null : query.getString(feedbackTypeColumn));
                        RequestState peerResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(peerResponseTypeColumn));
                        RequestState advisorResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(advisorResponseTypeColumn));
                        PaymentStatus extensionStatus = ConversationDaoImpl.stringToExtensionStatus(ConversationDaoImpl.this, query.getString(extensionStatusColumn));
                        Integer extensionEnabledValue = query.isNull(extensionEnabledColumn) ? null : Integer.valueOf(query.getInt(extensionEnabledColumn));
                        if (extensionEnabledValue == null) {
                            extensionEnabled = null;
                        } else {
                            extensionEnabled = Boolean.valueOf(extensionEnabledValue.intValue() != 0);
                        }
                        String connectionId = query.isNull(connectionIdColumn) ? null : query.getString(connectionIdColumn);
                        Integer paidValue = query.isNull(isPaidColumn) ? null : Integer.valueOf(query.getInt(isPaidColumn));
                        if (paidValue == null) {
                            paid = null;
                        } else {
                            paid = Boolean.valueOf(paidValue.intValue() != 0);
                        }
                        Integer preferListValue = query.isNull(preferListColumn) ? null : Integer.valueOf(query.getInt(preferListColumn));
                        if (preferListValue == null) {
                            advisorAddedToPreferList = null;
                        } else {
                            advisorAddedToPreferList = Boolean.valueOf(preferListValue.intValue() != 0);
                        }
                        // Same six-column test as in the list readers, written the other way
                        // round: all six NULL means no advisor.
                        if (query.isNull(advisorIdColumn) && query.isNull(advisorUsernameColumn) && query.isNull(advisorDisplayPicColumn) && query.isNull(advisorCreatedAtColumn) && query.isNull(advisorObjectIdColumn) && query.isNull(advisorBlackListedColumn)) {
                            advisor = null;
                        } else {
                            String advisorId = query.isNull(advisorIdColumn) ? null : query.getString(advisorIdColumn);
                            String advisorUsername = query.isNull(advisorUsernameColumn) ? null : query.getString(advisorUsernameColumn);
                            String advisorDisplayPic = query.isNull(advisorDisplayPicColumn) ? null : query.getString(advisorDisplayPicColumn);
                            String advisorCreatedAt = query.isNull(advisorCreatedAtColumn) ? null : query.getString(advisorCreatedAtColumn);
                            String advisorObjectId = query.isNull(advisorObjectIdColumn) ? null : query.getString(advisorObjectIdColumn);
                            Integer advisorBlackListedValue = query.isNull(advisorBlackListedColumn) ? null : Integer.valueOf(query.getInt(advisorBlackListedColumn));
                            if (advisorBlackListedValue == null) {
                                advisorBlackListed = null;
                            } else {
                                advisorBlackListed = Boolean.valueOf(advisorBlackListedValue.intValue() != 0);
                            }
                            advisor = new ServerChatWithUser(advisorId, advisorUsername, advisorDisplayPic, advisorCreatedAt, advisorObjectId, advisorBlackListed);
                        }
                        ServerChatWithUser user = (query.isNull(userIdColumn) && query.isNull(userUsernameColumn) && query.isNull(userDisplayPicColumn) && query.isNull(userCreatedAtColumn) && query.isNull(userObjectIdColumn) && query.isNull(userBlackListedColumn)) ? null : new ServerChatWithUser(query.isNull(userIdColumn) ? null : query.getString(userIdColumn), query.isNull(userUsernameColumn) ? null : query.getString(userUsernameColumn), query.isNull(userDisplayPicColumn) ? null : query.getString(userDisplayPicColumn), query.isNull(userCreatedAtColumn) ? null : query.getString(userCreatedAtColumn), query.isNull(userObjectIdColumn) ? null : query.getString(userObjectIdColumn), query.isNull(userBlackListedColumn) ? null : Boolean.valueOf(query.getInt(userBlackListedColumn) != 0));
                        ChatQuota chatQuota = (query.isNull(quotaDaysLeftColumn) && query.isNull(quotaResetDateColumn) && query.isNull(quotaLeftColumn)) ? null : new ChatQuota(query.isNull(quotaDaysLeftColumn) ? null : Integer.valueOf(query.getInt(quotaDaysLeftColumn)), query.isNull(quotaResetDateColumn) ? null : query.getString(quotaResetDateColumn), query.isNull(quotaLeftColumn) ? null : Integer.valueOf(query.getInt(quotaLeftColumn)));
                        BlockStatus blockStatus = (query.isNull(blockedByPeerColumn) && query.isNull(blockedByAdvisorColumn)) ? null : new BlockStatus(query.isNull(blockedByPeerColumn) ? null : Boolean.valueOf(query.getInt(blockedByPeerColumn) != 0), query.isNull(blockedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(blockedByAdvisorColumn) != 0));
                        ReportStatus reportStatus = (query.isNull(reportedByPeerColumn) && query.isNull(reportedByAdvisorColumn)) ? null : new ReportStatus(query.isNull(reportedByPeerColumn) ? null : Boolean.valueOf(query.getInt(reportedByPeerColumn) != 0), query.isNull(reportedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(reportedByAdvisorColumn) != 0));
                        // Built with the same argument order as the list readers; keep all three
                        // readers in sync when ConversationEntity changes.
                        conversationEntity = new ConversationEntity(id, advisor, user, status, createdAt, modifiedAt, lastMessage, feedbackType, chatQuota, peerResponseType, advisorResponseType, extensionStatus, extensionEnabled, connectionId, blockStatus, reportStatus, paid, advisorAddedToPreferList);
                    } else {
                        conversationEntity = null;
                    }
                    return conversationEntity;
                } finally {
                    // The cursor closes and the query is released here on both the found and
                    // not-found paths.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Flow of one conversation by id, re-read whenever ConversationEntity is invalidated,
     * including by changes to other rows. It emits null while the row is absent, for example after
     * deleteOldConversations has removed it.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<ConversationEntity> observeConversation(String conversationId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConversationEntity WHERE conversationId=?", 1);
        // The id is bound once here, so it stays fixed for the life of the Flow, and every re-run
        // reuses this bound query.
        acquire.bindString(1, conversationId);
        // As in the other Flow readers, false means no transaction and the table array names the
        // table whose changes trigger a re-query.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"ConversationEntity"}, new Callable<ConversationEntity>() {
            @Override
            public ConversationEntity call() throws Exception {
                Boolean extensionEnabled;
                Boolean paid;
                Boolean advisorAddedToPreferList;
                Boolean advisorBlackListed;
                ServerChatWithUser advisor;
                ConversationEntity conversationEntity;
                Cursor query = DBUtil.query(ConversationDaoImpl.this.db, acquire, false, null);
                try {
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(query, "conversationId");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "modifiedAt");
                    int lastMessageColumn = CursorUtil.getColumnIndexOrThrow(query, "lastMessage");
                    int feedbackTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "feedbackType");
                    int peerResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "peerResponseType");
                    int advisorResponseTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorResponseType");
                    int extensionStatusColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionStatus");
                    int extensionEnabledColumn = CursorUtil.getColumnIndexOrThrow(query, "extensionEnabled");
                    int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
                    int isPaidColumn = CursorUtil.getColumnIndexOrThrow(query, "isPaid");
                    int preferListColumn = CursorUtil.getColumnIndexOrThrow(query, "advisorAddedToPreferList");
                    int advisorIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_id");
                    int advisorUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_username");
                    int advisorDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_displayPic");
                    int advisorCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_createdAt");
                    int advisorObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_objectId");
                    int advisorBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "advisor_isBlackListed");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int userUsernameColumn = CursorUtil.getColumnIndexOrThrow(query, "user_username");
                    int userDisplayPicColumn = CursorUtil.getColumnIndexOrThrow(query, "user_displayPic");
                    int userCreatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "user_createdAt");
                    int userObjectIdColumn = CursorUtil.getColumnIndexOrThrow(query, "user_objectId");
                    int userBlackListedColumn = CursorUtil.getColumnIndexOrThrow(query, "user_isBlackListed");
                    int quotaDaysLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_daysLeft");
                    int quotaResetDateColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_resetDate");
                    int quotaLeftColumn = CursorUtil.getColumnIndexOrThrow(query, "quota_left");
                    int blockedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byPeer");
                    int blockedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "blocked_byAdvisor");
                    int reportedByPeerColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byPeer");
                    int reportedByAdvisorColumn = CursorUtil.getColumnIndexOrThrow(query, "reported_byAdvisor");
                    // moveToFirst returns false when the row does not exist at the time of this
                    // run, and the Flow then emits null.
                    if (query.moveToFirst()) {
                        String id = query.isNull(conversationIdColumn) ? null : query.getString(conversationIdColumn);
                        String status = query.isNull(statusColumn) ? null : query.getString(statusColumn);
                        String createdAt = query.isNull(createdAtColumn) ? null : query.getString(createdAtColumn);
                        String modifiedAt = query.isNull(modifiedAtColumn) ? null : query.getString(modifiedAtColumn);
                        String lastMessage = query.isNull(lastMessageColumn) ? null : query.getString(lastMessageColumn);
                        ChatType feedbackType = ConversationDaoImpl.this.feedbackTypeConverter.toChatType(query.isNull(feedbackTypeColumn) ? null : query.getString(feedbackTypeColumn));
                        RequestState peerResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(peerResponseTypeColumn));
                        RequestState advisorResponseType = ConversationDaoImpl.stringToResponseType(ConversationDaoImpl.this, query.getString(advisorResponseTypeColumn));
                        PaymentStatus extensionStatus = ConversationDaoImpl.stringToExtensionStatus(ConversationDaoImpl.this, query.getString(extensionStatusColumn));
                        Integer extensionEnabledValue = query.isNull(extensionEnabledColumn) ? null : Integer.valueOf(query.getInt(extensionEnabledColumn));
                        if (extensionEnabledValue == null) {
                            extensionEnabled = null;
                        } else {
                            extensionEnabled = Boolean.valueOf(extensionEnabledValue.intValue() != 0);
                        }
                        String connectionId = query.isNull(connectionIdColumn) ? null : query.getString(connectionIdColumn);
                        Integer paidValue = query.isNull(isPaidColumn) ? null : Integer.valueOf(query.getInt(isPaidColumn));
                        if (paidValue == null) {
                            paid = null;
                        } else {
                            paid = Boolean.valueOf(paidValue.intValue() != 0);
                        }
                        Integer preferListValue = query.isNull(preferListColumn) ? null : Integer.valueOf(query.getInt(preferListColumn));
                        if (preferListValue == null) {
                            advisorAddedToPreferList = null;
                        } else {
                            advisorAddedToPreferList = Boolean.valueOf(preferListValue.intValue() != 0);
                        }
                        if (query.isNull(advisorIdColumn) && query.isNull(advisorUsernameColumn) && query.isNull(advisorDisplayPicColumn) && query.isNull(advisorCreatedAtColumn) && query.isNull(advisorObjectIdColumn) && query.isNull(advisorBlackListedColumn)) {
                            advisor = null;
                        } else {
                            String advisorId = query.isNull(advisorIdColumn) ? null : query.getString(advisorIdColumn);
                            String advisorUsername = query.isNull(advisorUsernameColumn) ? null : query.getString(advisorUsernameColumn);
                            String advisorDisplayPic = query.isNull(advisorDisplayPicColumn) ? null : query.getString(advisorDisplayPicColumn);
                            String advisorCreatedAt = query.isNull(advisorCreatedAtColumn) ? null : query.getString(advisorCreatedAtColumn);
                            String advisorObjectId = query.isNull(advisorObjectIdColumn) ? null : query.getString(advisorObjectIdColumn);
                            Integer advisorBlackListedValue = query.isNull(advisorBlackListedColumn) ? null : Integer.valueOf(query.getInt(advisorBlackListedColumn));
                            if (advisorBlackListedValue == null) {
                                advisorBlackListed = null;
                            } else {
                                advisorBlackListed = Boolean.valueOf(advisorBlackListedValue.intValue() != 0);
                            }
                            advisor = new ServerChatWithUser(advisorId, advisorUsername, advisorDisplayPic, advisorCreatedAt, advisorObjectId, advisorBlackListed);
                        }
                        ServerChatWithUser user = (query.isNull(userIdColumn) && query.isNull(userUsernameColumn) && query.isNull(userDisplayPicColumn) && query.isNull(userCreatedAtColumn) && query.isNull(userObjectIdColumn) && query.isNull(userBlackListedColumn)) ? null : new ServerChatWithUser(query.isNull(userIdColumn) ? null : query.getString(userIdColumn), query.isNull(userUsernameColumn) ? null : query.getString(userUsernameColumn), query.isNull(userDisplayPicColumn) ? null : query.getString(userDisplayPicColumn), query.isNull(userCreatedAtColumn) ? null : query.getString(userCreatedAtColumn), query.isNull(userObjectIdColumn) ? null : query.getString(userObjectIdColumn), query.isNull(userBlackListedColumn) ? null : Boolean.valueOf(query.getInt(userBlackListedColumn) != 0));
                        ChatQuota chatQuota = (query.isNull(quotaDaysLeftColumn) && query.isNull(quotaResetDateColumn) && query.isNull(quotaLeftColumn)) ? null : new ChatQuota(query.isNull(quotaDaysLeftColumn) ? null : Integer.valueOf(query.getInt(quotaDaysLeftColumn)), query.isNull(quotaResetDateColumn) ? null : query.getString(quotaResetDateColumn), query.isNull(quotaLeftColumn) ? null : Integer.valueOf(query.getInt(quotaLeftColumn)));
                        BlockStatus blockStatus = (query.isNull(blockedByPeerColumn) && query.isNull(blockedByAdvisorColumn)) ? null : new BlockStatus(query.isNull(blockedByPeerColumn) ? null : Boolean.valueOf(query.getInt(blockedByPeerColumn) != 0), query.isNull(blockedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(blockedByAdvisorColumn) != 0));
                        ReportStatus reportStatus = (query.isNull(reportedByPeerColumn) && query.isNull(reportedByAdvisorColumn)) ? null : new ReportStatus(query.isNull(reportedByPeerColumn) ? null : Boolean.valueOf(query.getInt(reportedByPeerColumn) != 0), query.isNull(reportedByAdvisorColumn) ? null : Boolean.valueOf(query.getInt(reportedByAdvisorColumn) != 0));
                        conversationEntity = new ConversationEntity(id, advisor, user, status, createdAt, modifiedAt, lastMessage, feedbackType, chatQuota, peerResponseType, advisorResponseType, extensionStatus, extensionEnabled, connectionId, blockStatus, reportStatus, paid, advisorAddedToPreferList);
                    } else {
                        // A later insert of the same id makes the next re-run find the row again
                        // and emit a non-null entity.
                        conversationEntity = null;
                    }
                    return conversationEntity;
                } finally {
                    // Only the cursor closes per run. The bound query stays acquired for later
                    // runs until finalize releases it.
                    query.close();
                }
            }

            // Releases the single bound query when the callable is collected, because the Flow can
            // re-run it at any time before then.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }
}
