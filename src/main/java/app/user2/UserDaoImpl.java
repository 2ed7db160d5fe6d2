/*
 * Reads and writes the rows of the UserEntity table through Room. The constructor builds one
 * insertion adapter, one update adapter keyed on internalId, and four shared SQL statements; every
 * write method reuses one of these inside CoroutinesRoom.execute, binds its values, commits with
 * setTransactionSuccessful, then ends the transaction and releases any shared statement it
 * acquired. Full-row reads fetch the row whose internalId is 1, either once (getCurrentUser) or as
 * a Flow that re-runs whenever UserEntity changes (observeUser), and rebuild a UserEntity column
 * by column, turning stored 0/1 integers back into booleans. getAuthToken reads a single column by
 * userId, and two methods hand off to the default bodies in UserDao.DefaultImpls.
 */
package app.user2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.calvavo.datastore.user.UserEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the stored {@link UserEntity}.
 */
public final class UserDaoImpl implements UserDao   {
   /**
    * Database that every adapter, shared statement and query in this class is bound to; it is also
    * the object that opens, commits and ends each transaction.
    */
   public final RoomDatabase __db;

   /**
    * Used only by insertUser; it binds all 29 columns of a UserEntity into an INSERT OR ABORT
    * statement.
    */
   public final EntityInsertionAdapter __insertionAdapterOfUserEntity;

   /**
    * Used only by replaceUser; it rewrites every column of the row whose internalId equals the
    * entity's internalId.
    */
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfUserEntity_1;

   /**
    * Used only by updateContact; it changes profileId and profileDisplayPic for rows matching a
    * userId.
    */
   public final SharedSQLiteStatement __updateProfileStatement;

   /**
    * Used only by upsertUser; it overwrites 22 columns for rows matching a userId and leaves the
    * other columns of the row as they were.
    */
   public final SharedSQLiteStatement __updateUserStatement;

   /**
    * Used only by clearUsers; it empties the table.
    */
   public final SharedSQLiteStatement __deleteAllStatement;

   /**
    * Used only by updateTokens; it sets cohort_type and finalize_cohort for rows matching a
    * userId.
    */
   public final SharedSQLiteStatement __updateCohortStatement;

   

   /**
    * All six adapters and statements are built here against the same database; the SQL is supplied
    * through createQuery, and the statements are compiled when they are first acquired, not here.
    */
   public UserDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Each bind index below must line up with the position of its column in the INSERT column
      // list returned by createQuery; moving a column in one place without the other would store
      // values in the wrong columns.
      this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter(__db) {
         @Override
         public void bind(SupportSQLiteStatement stmt, Object value) {
            // The adapter hands over an untyped Object, so anything other than a UserEntity fails
            // here with a ClassCastException.
            UserEntity entity = (UserEntity) value;
            // internalId is a primitive int, so it is bound without a null check and can never be
            // written as NULL through this adapter.
            stmt.bindLong(1, entity.getInternalId());
            // Each nullable field follows the same pattern: a null value becomes SQL NULL through
            // bindNull, otherwise the value is bound with its matching text or integer binder.
            if (entity.getUserId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getUserId());
            }
            if (entity.getUserName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getUserName());
            }
            if (entity.getDisplayName() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getDisplayName());
            }
            final int _tmp;
            // SQLite has no boolean type, so the primitive isAdvisor is stored as 1 for true and 0
            // for false; it is never NULL.
            _tmp = entity.isAdvisor() ? 1 : 0;
            stmt.bindLong(5, _tmp);
            if (entity.getAdvisorStatus() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, entity.getAdvisorStatus());
            }
            if (entity.getDeviceId() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, entity.getDeviceId());
            }
            if (entity.getProfileId() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.getProfileId());
            }
            if (entity.getProfileDisplayPic() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, entity.getProfileDisplayPic());
            }
            // smilesSpread is an Integer; the null check comes first because bindLong on a null
            // Integer would throw a NullPointerException during unboxing.
            if (entity.getSmilesSpread() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindLong(10, entity.getSmilesSpread());
            }
            if (entity.getTotalChats() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindLong(11, entity.getTotalChats());
            }
            if (entity.getCreatedAt() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, entity.getCreatedAt());
            }
            if (entity.getModifiedAt() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, entity.getModifiedAt());
            }
            if (entity.getAccessToken() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, entity.getAccessToken());
            }
            if (entity.getRefreshToken() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, entity.getRefreshToken());
            }
            if (entity.getFcmToken() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, entity.getFcmToken());
            }
            final int _tmp_1;
            // isFcmTokenSynced is primitive like isAdvisor, so it is always written as 0 or 1.
            _tmp_1 = entity.isFcmTokenSynced() ? 1 : 0;
            stmt.bindLong(17, _tmp_1);
            if (entity.getUserContactNumber() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, entity.getUserContactNumber());
            }
            if (entity.getUserContactId() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, entity.getUserContactId());
            }
            // userContactVerified is a nullable Boolean with three states: null is written as
            // NULL, true as 1 and false as 0, so a missing value can still be told apart from
            // false when the row is read back.
            final Integer _tmp_2;
            if (entity.getUserContactVerified() == null) {
               _tmp_2 = null;
            } else {
               _tmp_2 = entity.getUserContactVerified() ? 1 : 0;
            }
            if (_tmp_2 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindLong(20, _tmp_2);
            }
            if (entity.getOrgId() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, entity.getOrgId());
            }
            final Integer _tmp_3;
            // isBlackListed uses the same three-state mapping as userContactVerified.
            if (entity.isBlackListed() == null) {
               _tmp_3 = null;
            } else {
               _tmp_3 = entity.isBlackListed() ? 1 : 0;
            }
            if (_tmp_3 == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindLong(22, _tmp_3);
            }
            if (entity.getCohortType() == null) {
               stmt.bindNull(23);
            } else {
               stmt.bindString(23, entity.getCohortType());
            }
            // The chat quota counts are nullable Integers and are written as NULL when absent
            // instead of being defaulted to zero.
            if (entity.getUserChatQuotaFreeChatsLeft() == null) {
               stmt.bindNull(24);
            } else {
               stmt.bindLong(24, entity.getUserChatQuotaFreeChatsLeft());
            }
            if (entity.getUserChatQuotaInitialChatsLeft() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindLong(25, entity.getUserChatQuotaInitialChatsLeft());
            }
            if (entity.getUserChatQuotaWindowRefreshTime() == null) {
               stmt.bindNull(26);
            } else {
               stmt.bindString(26, entity.getUserChatQuotaWindowRefreshTime());
            }
            final Integer _tmp_4;
            if (entity.getActiveSubscriptionExists() == null) {
               _tmp_4 = null;
            } else {
               _tmp_4 = entity.getActiveSubscriptionExists() ? 1 : 0;
            }
            if (_tmp_4 == null) {
               stmt.bindNull(27);
            } else {
               stmt.bindLong(27, _tmp_4);
            }
            final Integer _tmp_5;
            if (entity.getFinalizeCohort() == null) {
               _tmp_5 = null;
            } else {
               _tmp_5 = entity.getFinalizeCohort() ? 1 : 0;
            }
            if (_tmp_5 == null) {
               stmt.bindNull(28);
            } else {
               stmt.bindLong(28, _tmp_5);
            }
            if (entity.getGoodFeedbacksCount() == null) {
               stmt.bindNull(29);
            } else {
               stmt.bindLong(29, entity.getGoodFeedbacksCount());
            }
         }

         @Override
         public String createQuery() {
            // Holds 29 placeholders, one per bound index. OR ABORT means a constraint conflict,
            // such as an internalId that already exists, makes the statement fail with an
            // exception instead of replacing the row; note that the userContactNumber property is
            // stored in the phoneNumber column.
            return "INSERT OR ABORT INTO `UserEntity` (`internalId`,`userId`,`userName`,`displayName`,`isAdvisor`,`advisorStatus`,`deviceId`,`profileId`,`profileDisplayPic`,`smiles_spread`,`total_chats`,`createdAt`,`modifiedAt`,`accessToken`,`refreshToken`,`fcmToken`,`isFcmTokenSynced`,`phoneNumber`,`userContactId`,`userContactVerified`,`orgId`,`isBlackListed`,`cohort_type`,`userChatQuotaFreeChatsLeft`,`userChatQuotaInitialChatsLeft`,`userChatQuotaWindowRefreshTime`,`active_subscription_exists`,`finalize_cohort`,`goodFeedbacksCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // The binder repeats the insertion adapter's mapping for indices 1 through 29 and adds index
      // 30 for the WHERE clause, so both binders must be changed together whenever a column is
      // added or moved.
      this.__updateAdapterOfUserEntity_1 = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public void bind(SupportSQLiteStatement stmt, Object value) {
            UserEntity entity = (UserEntity) value;
            // internalId is bound both as the first SET value and as the WHERE key, so the row
            // keeps its own key and this adapter cannot move a row to a different internalId.
            stmt.bindLong(1, entity.getInternalId());
            if (entity.getUserId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, entity.getUserId());
            }
            if (entity.getUserName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getUserName());
            }
            if (entity.getDisplayName() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.getDisplayName());
            }
            final int _tmp;
            _tmp = entity.isAdvisor() ? 1 : 0;
            stmt.bindLong(5, _tmp);
            if (entity.getAdvisorStatus() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, entity.getAdvisorStatus());
            }
            if (entity.getDeviceId() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, entity.getDeviceId());
            }
            if (entity.getProfileId() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.getProfileId());
            }
            if (entity.getProfileDisplayPic() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, entity.getProfileDisplayPic());
            }
            if (entity.getSmilesSpread() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindLong(10, entity.getSmilesSpread());
            }
            if (entity.getTotalChats() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindLong(11, entity.getTotalChats());
            }
            if (entity.getCreatedAt() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, entity.getCreatedAt());
            }
            if (entity.getModifiedAt() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, entity.getModifiedAt());
            }
            if (entity.getAccessToken() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, entity.getAccessToken());
            }
            if (entity.getRefreshToken() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, entity.getRefreshToken());
            }
            if (entity.getFcmToken() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, entity.getFcmToken());
            }
            final int _tmp_1;
            _tmp_1 = entity.isFcmTokenSynced() ? 1 : 0;
            stmt.bindLong(17, _tmp_1);
            if (entity.getUserContactNumber() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, entity.getUserContactNumber());
            }
            if (entity.getUserContactId() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, entity.getUserContactId());
            }
            final Integer _tmp_2;
            if (entity.getUserContactVerified() == null) {
               _tmp_2 = null;
            } else {
               _tmp_2 = entity.getUserContactVerified() ? 1 : 0;
            }
            if (_tmp_2 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindLong(20, _tmp_2);
            }
            if (entity.getOrgId() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, entity.getOrgId());
            }
            final Integer _tmp_3;
            if (entity.isBlackListed() == null) {
               _tmp_3 = null;
            } else {
               _tmp_3 = entity.isBlackListed() ? 1 : 0;
            }
            if (_tmp_3 == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindLong(22, _tmp_3);
            }
            if (entity.getCohortType() == null) {
               stmt.bindNull(23);
            } else {
               stmt.bindString(23, entity.getCohortType());
            }
            if (entity.getUserChatQuotaFreeChatsLeft() == null) {
               stmt.bindNull(24);
            } else {
               stmt.bindLong(24, entity.getUserChatQuotaFreeChatsLeft());
            }
            if (entity.getUserChatQuotaInitialChatsLeft() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindLong(25, entity.getUserChatQuotaInitialChatsLeft());
            }
            if (entity.getUserChatQuotaWindowRefreshTime() == null) {
               stmt.bindNull(26);
            } else {
               stmt.bindString(26, entity.getUserChatQuotaWindowRefreshTime());
            }
            final Integer _tmp_4;
            if (entity.getActiveSubscriptionExists() == null) {
               _tmp_4 = null;
            } else {
               _tmp_4 = entity.getActiveSubscriptionExists() ? 1 : 0;
            }
            if (_tmp_4 == null) {
               stmt.bindNull(27);
            } else {
               stmt.bindLong(27, _tmp_4);
            }
            final Integer _tmp_5;
            if (entity.getFinalizeCohort() == null) {
               _tmp_5 = null;
            } else {
               _tmp_5 = entity.getFinalizeCohort() ? 1 : 0;
            }
            if (_tmp_5 == null) {
               stmt.bindNull(28);
            } else {
               stmt.bindLong(28, _tmp_5);
            }
            if (entity.getGoodFeedbacksCount() == null) {
               stmt.bindNull(29);
            } else {
               stmt.bindLong(29, entity.getGoodFeedbacksCount());
            }
            // Binds the WHERE internalId parameter. If no row has this internalId the update
            // affects zero rows and nothing is inserted.
            stmt.bindLong(30, entity.getInternalId());
         }

         @Override
         public String createQuery() {
            // OR ABORT turns a constraint conflict during the update into an exception that aborts
            // the statement.
            return "UPDATE OR ABORT `UserEntity` SET `internalId` = ?,`userId` = ?,`userName` = ?,`displayName` = ?,`isAdvisor` = ?,`advisorStatus` = ?,`deviceId` = ?,`profileId` = ?,`profileDisplayPic` = ?,`smiles_spread` = ?,`total_chats` = ?,`createdAt` = ?,`modifiedAt` = ?,`accessToken` = ?,`refreshToken` = ?,`fcmToken` = ?,`isFcmTokenSynced` = ?,`phoneNumber` = ?,`userContactId` = ?,`userContactVerified` = ?,`orgId` = ?,`isBlackListed` = ?,`cohort_type` = ?,`userChatQuotaFreeChatsLeft` = ?,`userChatQuotaInitialChatsLeft` = ?,`userChatQuotaWindowRefreshTime` = ?,`active_subscription_exists` = ?,`finalize_cohort` = ?,`goodFeedbacksCount` = ? WHERE `internalId` = ?";
         }
      };
      this.__updateProfileStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Matches on userId and not on internalId, so every row carrying this userId is
            // changed; a row whose userId is NULL is never matched, because comparing with NULL in
            // SQL is never true.
            return "UPDATE UserEntity SET profileId=?, profileDisplayPic=? WHERE userId = ?";
         }
      };
      this.__updateUserStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Sets 22 columns and keys on userId in the 23rd parameter. cohort_type, the chat
            // quota columns, active_subscription_exists, finalize_cohort and goodFeedbacksCount
            // are not in the SET list and keep their stored values. SQLite matches column names
            // without regard to case, so userContactid and isBlacklisted refer to the
            // userContactId and isBlackListed columns.
            return "UPDATE UserEntity SET internalId=?, userId=?,userName=?,displayName=?, isAdvisor=?,advisorStatus=?, deviceId=?, profileId=?, profileDisplayPic=?, smiles_spread=?,total_chats=?,createdAt=?,modifiedAt=?,accessToken=?,refreshToken=?,fcmToken=?,isFcmTokenSynced=?,phoneNumber=?,userContactid=?, userContactVerified=?,orgId=?, isBlacklisted=? WHERE userId = ?";
         }
      };
      this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Has no WHERE clause, so it removes every row, including the internalId 1 row that
            // observeUser and getCurrentUser read.
            return "DELETE FROM UserEntity";
         }
      };
      this.__updateCohortStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Parameter 1 is cohort_type, 2 is finalize_cohort and 3 is the userId key;
            // updateTokens binds them in that order.
            return "UPDATE UserEntity SET cohort_type=?, finalize_cohort=? WHERE userId = ?";
         }
      };
   }

   @Override
   public Object insertOrUpdateUser(UserEntity user, Continuation<? super kotlin.Unit> continuation) {
      // Runs the default body defined in UserDao.DefaultImpls, passing this DAO as the instance to
      // act on; that body is not part of this class.
      return UserDao.DefaultImpls.insertOrUpdateUser(UserDaoImpl.this, user, continuation);
   }

   @Override
   public Object updateUser(UserEntity user, Continuation<? super kotlin.Unit> continuation) {
      // Also delegates to the default body in UserDao.DefaultImpls rather than to the update
      // adapter that replaceUser uses.
      return UserDao.DefaultImpls.updateUser(UserDaoImpl.this, user, continuation);
   }

   @Override
   public Object updateTokens(String userId, String cohortType, boolean finalizeCohort,
       Continuation<? super kotlin.Unit> continuation) {
      // Despite its name, this changes only cohort_type and finalize_cohort for the given userId.
      // The true flag makes Room run the callable as a write transaction, and the method returns
      // either the result or the coroutine suspension marker, as usual for a Continuation-based
      // call.
      return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
           // Acquiring takes the shared compiled statement for this call; it must be released
           // afterwards, otherwise later calls cannot reuse it.
           final SupportSQLiteStatement _stmt = __updateCohortStatement.acquire();
           // A null cohortType clears the column to NULL rather than skipping the update.
           if (cohortType == null) {
             _stmt.bindNull(1);
           } else {
             _stmt.bindString(1, cohortType);
           }
           int _argIndex = 2;
           // finalizeCohort is primitive here, so this call always stores 0 or 1 and cannot write
           // NULL, although the column can hold NULL and reads back as a nullable Boolean.
           final int _tmp = finalizeCohort ? 1 : 0;
           _stmt.bindLong(_argIndex, _tmp);
           _argIndex = 3;
           // A null userId is bound as NULL, and userId = NULL matches no row, so the call
           // completes without changing anything.
           if (userId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, userId);
           }
           // Room's check, made before the blocking transaction begins, that this call is not
           // nested inside a suspending transaction it cannot join.
           __db.assertNotSuspendingTransaction();
           __db.beginTransaction();
           try {
             // The affected-row count is discarded, so a userId with no matching row looks the
             // same to the caller as a successful update.
             _stmt.executeUpdateDelete();
             // Marks the transaction for commit; if executeUpdateDelete throws, this line is
             // skipped and endTransaction in the finally block rolls the change back.
             __db.setTransactionSuccessful();
             return kotlin.Unit.INSTANCE;
           } finally {
             // endTransaction runs first so the transaction is closed before the statement is
             // returned for reuse.
             __db.endTransaction();
             // hand the shared statement back for reuse
             __updateCohortStatement.release(_stmt);
           }
         }
       }, continuation);
   }

   @Override
   public Object clearUsers(Continuation<? super kotlin.Unit> continuation) {
      // Deletes every UserEntity row inside a write transaction. Room's table invalidation then
      // makes an active observeUser Flow run its query again and emit null.
      return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
           // The statement is acquired before the transaction begins; because its SQL has no
           // parameters, nothing is bound.
           final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
           __db.assertNotSuspendingTransaction();
           __db.beginTransaction();
           final kotlin.Unit _result;
           try {
             _stmt.executeUpdateDelete();
             __db.setTransactionSuccessful();
             _result = kotlin.Unit.INSTANCE;
           } catch (Throwable _e) {
             __db.endTransaction();
             __deleteAllStatement.release(_stmt);
             throw _e;
           }
           // The success path repeats the same two cleanup steps as the catch block; both must
           // stay in this order so the statement is never released while its transaction is still
           // open.
           __db.endTransaction();
           __deleteAllStatement.release(_stmt);
           return _result;
         }
       }, continuation);
   }

   @Override
   public Object replaceUser(UserEntity userEntity, Continuation<? super kotlin.Unit> continuation) {
      // Writes the whole entity over the existing row that has the same internalId. It never
      // inserts, so calling it before any row exists leaves the table unchanged.
      return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
           __db.assertNotSuspendingTransaction();
           __db.beginTransaction();
           try {
             // handle runs the update adapter's bind and executes the statement; zero matching
             // rows is not treated as an error.
             __updateAdapterOfUserEntity_1.handle(userEntity);
             __db.setTransactionSuccessful();
             return kotlin.Unit.INSTANCE;
           } finally {
             __db.endTransaction();
           }
         }
       }, continuation);
   }

   @Override
   public Object updateContact(String userId, String profileId, String profileDisplayPic,
       Continuation<? super kotlin.Unit> continuation) {
      // Changes only the profile id and picture columns of rows whose userId matches; any other
      // columns, including the tokens, are left untouched.
      return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
           // Parameters are bound in SET order (profileId, then profileDisplayPic) and then the
           // userId key, matching the positions in the SQL.
           final SupportSQLiteStatement _stmt = __updateProfileStatement.acquire();
           int _argIndex = 1;
           // Passing null for profileId or profileDisplayPic clears that column to NULL; it does
           // not mean that the field should stay unchanged.
           if (profileId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, profileId);
           }
           _argIndex = 2;
           if (profileDisplayPic == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, profileDisplayPic);
           }
           _argIndex = 3;
           // As in updateTokens, a null userId matches no row and the update becomes a no-op.
           if (userId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, userId);
           }
           __db.assertNotSuspendingTransaction();
           __db.beginTransaction();
           final kotlin.Unit _result;
           try {
             _stmt.executeUpdateDelete();
             __db.setTransactionSuccessful();
             _result = kotlin.Unit.INSTANCE;
           } catch (Throwable _e) {
             __db.endTransaction();
             __updateProfileStatement.release(_stmt);
             throw _e;
           }
           __db.endTransaction();
           __updateProfileStatement.release(_stmt);
           return _result;
         }
       }, continuation);
   }

   @Override
   public Object insertUser(UserEntity userEntity, Continuation<? super kotlin.Unit> continuation) {
      // Inserts a new row through the insertion adapter inside a write transaction.
      return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
           __db.assertNotSuspendingTransaction();
           __db.beginTransaction();
           try {
             // Because the statement uses INSERT OR ABORT, inserting an internalId that already
             // exists throws; setTransactionSuccessful is then skipped and the transaction rolls
             // back.
             __insertionAdapterOfUserEntity.insert(userEntity);
             __db.setTransactionSuccessful();
             return kotlin.Unit.INSTANCE;
           } finally {
             __db.endTransaction();
           }
         }
       }, continuation);
   }

   @Override
   public Object upsertUser(int internalId, String userId, String userName,
       String displayName, boolean isAdvisor, String advisorStatus,
       String deviceId, String profileId, String profileDisplayPic,
       Integer smilesSpread, Integer totalChats, String createdAt,
       String modifiedAt, String accessToken, String refreshToken,
       boolean isFcmTokenSynced, String fcmToken, String phoneNumber,
       String userContactId, Boolean userContactVerified, String orgId,
       Boolean isBlacklisted, Continuation<? super kotlin.Unit> continuation) {
      // Despite the name, this only updates rows that already match userId; with no matching row
      // nothing is inserted. The binds follow the SET order of the shared statement, parameters 1
      // to 22, with the key in parameter 23.
      return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
           // The shared statement is acquired once per call; the finally block below releases it
           // on both success and failure.
           final SupportSQLiteStatement _stmt = __updateUserStatement.acquire();
           int _argIndex = 1;
           // internalId is written as well, so a caller that passes a value other than the row's
           // current internalId moves the row to that key, and later reads at internalId 1 will no
           // longer find it.
           _stmt.bindLong(_argIndex, internalId);
           _argIndex = 2;
           if (userId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, userId);
           }
           _argIndex = 3;
           if (userName == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, userName);
           }
           _argIndex = 4;
           if (displayName == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, displayName);
           }
           _argIndex = 5;
           // The primitive flags isAdvisor and isFcmTokenSynced are always written as 0 or 1.
           final int _tmp = isAdvisor ? 1 : 0;
           _stmt.bindLong(_argIndex, _tmp);
           _argIndex = 6;
           if (advisorStatus == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, advisorStatus);
           }
           _argIndex = 7;
           if (deviceId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, deviceId);
           }
           _argIndex = 8;
           if (profileId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, profileId);
           }
           _argIndex = 9;
           if (profileDisplayPic == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, profileDisplayPic);
           }
           _argIndex = 10;
           if (smilesSpread == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindLong(_argIndex, smilesSpread);
           }
           _argIndex = 11;
           if (totalChats == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindLong(_argIndex, totalChats);
           }
           _argIndex = 12;
           if (createdAt == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, createdAt);
           }
           _argIndex = 13;
           if (modifiedAt == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, modifiedAt);
           }
           _argIndex = 14;
           if (accessToken == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, accessToken);
           }
           _argIndex = 15;
           if (refreshToken == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, refreshToken);
           }
           _argIndex = 16;
           // In the method signature fcmToken comes after isFcmTokenSynced, but in the SQL it is
           // bound at position 16, before the flag at 17; the bind positions must follow the SQL,
           // not the parameter order.
           if (fcmToken == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, fcmToken);
           }
           _argIndex = 17;
           final int _tmp_1 = isFcmTokenSynced ? 1 : 0;
           _stmt.bindLong(_argIndex, _tmp_1);
           _argIndex = 18;
           if (phoneNumber == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, phoneNumber);
           }
           _argIndex = 19;
           if (userContactId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, userContactId);
           }
           _argIndex = 20;
           // The nullable Boolean userContactVerified keeps its three states: null becomes NULL,
           // true becomes 1 and false becomes 0. isBlacklisted below is handled the same way.
           final Integer _tmp_2;
           if (userContactVerified == null) {
             _tmp_2 = null;
           } else {
             _tmp_2 = userContactVerified ? 1 : 0;
           }
           if (_tmp_2 == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindLong(_argIndex, _tmp_2);
           }
           _argIndex = 21;
           if (orgId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, orgId);
           }
           _argIndex = 22;
           final Integer _tmp_3;
           if (isBlacklisted == null) {
             _tmp_3 = null;
           } else {
             _tmp_3 = isBlacklisted ? 1 : 0;
           }
           if (_tmp_3 == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindLong(_argIndex, _tmp_3);
           }
           _argIndex = 23;
           // userId is bound a second time as the WHERE key, so the SET at position 2 writes the
           // same value back and this call cannot change a row's userId.
           if (userId == null) {
             _stmt.bindNull(_argIndex);
           } else {
             _stmt.bindString(_argIndex, userId);
           }
           __db.assertNotSuspendingTransaction();
           __db.beginTransaction();
           try {
             // The number of changed rows is ignored, so a missing userId is not reported to the
             // caller.
             _stmt.executeUpdateDelete();
             __db.setTransactionSuccessful();
             return kotlin.Unit.INSTANCE;
           } finally {
             // Ends the transaction, which commits or rolls back, before releasing the shared
             // statement, on both the normal and the exceptional path.
             __db.endTransaction();
             __updateUserStatement.release(_stmt);
           }
         }
       }, continuation);
   }

   @Override
   public Flow<UserEntity> observeUser() {
      // Only the row with internalId 1 is read; rows with any other internalId are never returned
      // by this Flow.
      final String _sql = "SELECT * FROM UserEntity WHERE internalId=1";
      // Zero is the number of bind arguments, since the SQL has no placeholders.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // The table list tells Room which table to watch: each write to UserEntity makes the Flow
      // run the callable again and emit the new result. The false flag means the query runs
      // outside a transaction.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"UserEntity"}, new Callable<UserEntity>() {
         @Override
         public UserEntity call() throws Exception {
           // Opens a new cursor on each run. The two false and null arguments ask for no row-count
           // pass and no cancellation signal, so this query cannot be cancelled mid-read.
           final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
           try {
             // Column positions are looked up by name, and a column missing from the table throws,
             // which stops the Flow with that exception instead of returning a partial entity.
             final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
             final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
             final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
             final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
             final int _cursorIndexOfIsAdvisor = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvisor");
             final int _cursorIndexOfAdvisorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "advisorStatus");
             final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
             final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
             final int _cursorIndexOfProfileDisplayPic = CursorUtil.getColumnIndexOrThrow(_cursor, "profileDisplayPic");
             final int _cursorIndexOfSmilesSpread = CursorUtil.getColumnIndexOrThrow(_cursor, "smiles_spread");
             final int _cursorIndexOfTotalChats = CursorUtil.getColumnIndexOrThrow(_cursor, "total_chats");
             final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
             final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
             final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
             final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
             final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
             final int _cursorIndexOfIsFcmTokenSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isFcmTokenSynced");
             // The phoneNumber column is read back into the userContactNumber argument of the
             // entity, the same pairing the insert and update adapters use when writing.
             final int _cursorIndexOfUserContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
             final int _cursorIndexOfUserContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "userContactId");
             final int _cursorIndexOfUserContactVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userContactVerified");
             final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
             final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
             final int _cursorIndexOfCohortType = CursorUtil.getColumnIndexOrThrow(_cursor, "cohort_type");
             final int _cursorIndexOfUserChatQuotaFreeChatsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatQuotaFreeChatsLeft");
             final int _cursorIndexOfUserChatQuotaInitialChatsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatQuotaInitialChatsLeft");
             final int _cursorIndexOfUserChatQuotaWindowRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatQuotaWindowRefreshTime");
             final int _cursorIndexOfActiveSubscriptionExists = CursorUtil.getColumnIndexOrThrow(_cursor, "active_subscription_exists");
             final int _cursorIndexOfFinalizeCohort = CursorUtil.getColumnIndexOrThrow(_cursor, "finalize_cohort");
             final int _cursorIndexOfGoodFeedbacksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodFeedbacksCount");
             final UserEntity _result;
             // At most one row is read. If there is no row with internalId 1, for example after
             // clearUsers, the Flow emits null.
             if(_cursor.moveToFirst()) {
               final int _tmpInternalId;
               // internalId is read without a null check; on an Android Cursor, getInt returns 0
               // for a NULL value.
               _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
               final String _tmpUserId;
               if (_cursor.isNull(_cursorIndexOfUserId)) {
                 _tmpUserId = null;
               } else {
                 _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
               }
               final String _tmpUserName;
               if (_cursor.isNull(_cursorIndexOfUserName)) {
                 _tmpUserName = null;
               } else {
                 _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
               }
               final String _tmpDisplayName;
               if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                 _tmpDisplayName = null;
               } else {
                 _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
               }
               final boolean _tmpIsAdvisor;
               final int _tmp;
               _tmp = _cursor.getInt(_cursorIndexOfIsAdvisor);
               // Any non-zero stored value reads back as true, so 1 and 2 both become true, and
               // only 0 becomes false.
               _tmpIsAdvisor = _tmp != 0;
               final String _tmpAdvisorStatus;
               if (_cursor.isNull(_cursorIndexOfAdvisorStatus)) {
                 _tmpAdvisorStatus = null;
               } else {
                 _tmpAdvisorStatus = _cursor.getString(_cursorIndexOfAdvisorStatus);
               }
               final String _tmpDeviceId;
               if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                 _tmpDeviceId = null;
               } else {
                 _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
               }
               final String _tmpProfileId;
               if (_cursor.isNull(_cursorIndexOfProfileId)) {
                 _tmpProfileId = null;
               } else {
                 _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
               }
               final String _tmpProfileDisplayPic;
               if (_cursor.isNull(_cursorIndexOfProfileDisplayPic)) {
                 _tmpProfileDisplayPic = null;
               } else {
                 _tmpProfileDisplayPic = _cursor.getString(_cursorIndexOfProfileDisplayPic);
               }
               final Integer _tmpSmilesSpread;
               if (_cursor.isNull(_cursorIndexOfSmilesSpread)) {
                 _tmpSmilesSpread = null;
               } else {
                 _tmpSmilesSpread = _cursor.getInt(_cursorIndexOfSmilesSpread);
               }
               final Integer _tmpTotalChats;
               if (_cursor.isNull(_cursorIndexOfTotalChats)) {
                 _tmpTotalChats = null;
               } else {
                 _tmpTotalChats = _cursor.getInt(_cursorIndexOfTotalChats);
               }
               final String _tmpCreatedAt;
               if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                 _tmpCreatedAt = null;
               } else {
                 _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
               }
               final String _tmpModifiedAt;
               if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                 _tmpModifiedAt = null;
               } else {
                 _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
               }
               final String _tmpAccessToken;
               if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                 _tmpAccessToken = null;
               } else {
                 _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
               }
               final String _tmpRefreshToken;
               if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                 _tmpRefreshToken = null;
               } else {
                 _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
               }
               final String _tmpFcmToken;
               if (_cursor.isNull(_cursorIndexOfFcmToken)) {
                 _tmpFcmToken = null;
               } else {
                 _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
               }
               final boolean _tmpIsFcmTokenSynced;
               final int _tmp_1;
               _tmp_1 = _cursor.getInt(_cursorIndexOfIsFcmTokenSynced);
               _tmpIsFcmTokenSynced = _tmp_1 != 0;
               final String _tmpUserContactNumber;
               if (_cursor.isNull(_cursorIndexOfUserContactNumber)) {
                 _tmpUserContactNumber = null;
               } else {
                 _tmpUserContactNumber = _cursor.getString(_cursorIndexOfUserContactNumber);
               }
               final String _tmpUserContactId;
               if (_cursor.isNull(_cursorIndexOfUserContactId)) {
                 _tmpUserContactId = null;
               } else {
                 _tmpUserContactId = _cursor.getString(_cursorIndexOfUserContactId);
               }
               // Nullable Boolean columns are read as Integer first, so NULL stays null and is not
               // collapsed into false; for example, 0 becomes false, 1 becomes true and NULL
               // becomes null.
               final Boolean _tmpUserContactVerified;
               final Integer _tmp_2;
               if (_cursor.isNull(_cursorIndexOfUserContactVerified)) {
                 _tmp_2 = null;
               } else {
                 _tmp_2 = _cursor.getInt(_cursorIndexOfUserContactVerified);
               }
               if (_tmp_2 == null) {
                 _tmpUserContactVerified = null;
               } else {
                 _tmpUserContactVerified = _tmp_2 != 0;
               }
               final String _tmpOrgId;
               if (_cursor.isNull(_cursorIndexOfOrgId)) {
                 _tmpOrgId = null;
               } else {
                 _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
               }
               final Boolean _tmpIsBlackListed;
               final Integer _tmp_3;
               if (_cursor.isNull(_cursorIndexOfIsBlackListed)) {
                 _tmp_3 = null;
               } else {
                 _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlackListed);
               }
               if (_tmp_3 == null) {
                 _tmpIsBlackListed = null;
               } else {
                 _tmpIsBlackListed = _tmp_3 != 0;
               }
               final String _tmpCohortType;
               if (_cursor.isNull(_cursorIndexOfCohortType)) {
                 _tmpCohortType = null;
               } else {
                 _tmpCohortType = _cursor.getString(_cursorIndexOfCohortType);
               }
               final Integer _tmpUserChatQuotaFreeChatsLeft;
               if (_cursor.isNull(_cursorIndexOfUserChatQuotaFreeChatsLeft)) {
                 _tmpUserChatQuotaFreeChatsLeft = null;
               } else {
                 _tmpUserChatQuotaFreeChatsLeft = _cursor.getInt(_cursorIndexOfUserChatQuotaFreeChatsLeft);
               }
               final Integer _tmpUserChatQuotaInitialChatsLeft;
               if (_cursor.isNull(_cursorIndexOfUserChatQuotaInitialChatsLeft)) {
                 _tmpUserChatQuotaInitialChatsLeft = null;
               } else {
                 _tmpUserChatQuotaInitialChatsLeft = _cursor.getInt(_cursorIndexOfUserChatQuotaInitialChatsLeft);
               }
               final String _tmpUserChatQuotaWindowRefreshTime;
               if (_cursor.isNull(_cursorIndexOfUserChatQuotaWindowRefreshTime)) {
                 _tmpUserChatQuotaWindowRefreshTime = null;
               } else {
                 _tmpUserChatQuotaWindowRefreshTime = _cursor.getString(_cursorIndexOfUserChatQuotaWindowRefreshTime);
               }
               final Boolean _tmpActiveSubscriptionExists;
               final Integer _tmp_4;
               if (_cursor.isNull(_cursorIndexOfActiveSubscriptionExists)) {
                 _tmp_4 = null;
               } else {
                 _tmp_4 = _cursor.getInt(_cursorIndexOfActiveSubscriptionExists);
               }
               if (_tmp_4 == null) {
                 _tmpActiveSubscriptionExists = null;
               } else {
                 _tmpActiveSubscriptionExists = _tmp_4 != 0;
               }
               final Boolean _tmpFinalizeCohort;
               final Integer _tmp_5;
               if (_cursor.isNull(_cursorIndexOfFinalizeCohort)) {
                 _tmp_5 = null;
               } else {
                 _tmp_5 = _cursor.getInt(_cursorIndexOfFinalizeCohort);
               }
               if (_tmp_5 == null) {
                 _tmpFinalizeCohort = null;
               } else {
                 _tmpFinalizeCohort = _tmp_5 != 0;
               }
               final Integer _tmpGoodFeedbacksCount;
               if (_cursor.isNull(_cursorIndexOfGoodFeedbacksCount)) {
                 _tmpGoodFeedbacksCount = null;
               } else {
                 _tmpGoodFeedbacksCount = _cursor.getInt(_cursorIndexOfGoodFeedbacksCount);
               }
               // The constructor arguments must follow the UserEntity constructor's own order. For
               // example, _tmpUserContactNumber takes the slot that the insert adapter writes to
               // the phoneNumber column.
               _result = new UserEntity(_tmpInternalId,_tmpUserId,_tmpUserName,_tmpDisplayName,_tmpIsAdvisor,_tmpAdvisorStatus,_tmpDeviceId,_tmpProfileId,_tmpProfileDisplayPic,_tmpSmilesSpread,_tmpTotalChats,_tmpCreatedAt,_tmpModifiedAt,_tmpAccessToken,_tmpRefreshToken,_tmpFcmToken,_tmpIsFcmTokenSynced,_tmpUserContactNumber,_tmpUserContactId,_tmpUserContactVerified,_tmpOrgId,_tmpIsBlackListed,_tmpCohortType,_tmpUserChatQuotaFreeChatsLeft,_tmpUserChatQuotaInitialChatsLeft,_tmpUserChatQuotaWindowRefreshTime,_tmpActiveSubscriptionExists,_tmpFinalizeCohort,_tmpGoodFeedbacksCount);
             } else {
               // Emitting null is how the Flow reports that no user is stored.
               _result = null;
             }
             return _result;
           } finally {
             // The cursor is closed after every run, but the acquired query stays alive across
             // runs; the release happens in the finalize override below, not here.
             _cursor.close();
           }
         }

         // the query is reused on every emission, so it is released only when the callable is collected
         @Override
         public void finalize() {
           _statement.release();
         }
       });
   }

   @Override
   public Object getAuthToken(String userId, Continuation<? super String> continuation) {
      // Despite the method name, the SQL returns the cohort_type column of the row matching
      // userId.
      final String _sql = "SELECT cohort_type FROM UserEntity WHERE userId=?";
      // Room's pooled query object for one bind argument; it must be released once the single read
      // below has finished.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null userId binds NULL, which matches no row, so the call returns null.
      if (userId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, userId);
      }
      // This signal is passed to execute, so cancelling the calling coroutine can cancel the
      // query.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // The false flag runs the read without a transaction, since only one SELECT is made.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
        @Override
        public String call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            // Only the first matching row is read; if several rows share the same userId, the rest
            // are ignored.
            if(_cursor.moveToFirst()) {
              // Index 0 is the only column selected, so no lookup by name is needed.
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              // No matching row and a NULL cohort_type both produce null, so the caller cannot
              // tell the two cases apart.
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // Unlike observeUser, this query is used for a single read, so it is released straight
            // after the cursor is closed.
            _statement.release();
          }
        }
      }, continuation);
   }

   @Override
   public Object getCurrentUser(Continuation<? super UserEntity> continuation) {
      // Uses the same SQL and column-to-field mapping as observeUser, but returns a single
      // snapshot instead of a Flow, so later changes to the row are not delivered.
      final String _sql = "SELECT * FROM UserEntity WHERE internalId=1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // The cancellation signal lets a cancelled coroutine interrupt the read; the query is
      // released in the finally block once this single run ends.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
        @Override
        public UserEntity call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Looking up every column by name throws if the table lacks one of them, so a schema
            // change that drops a column fails here and does not silently return a partial entity.
            final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfIsAdvisor = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvisor");
            final int _cursorIndexOfAdvisorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "advisorStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
            final int _cursorIndexOfProfileDisplayPic = CursorUtil.getColumnIndexOrThrow(_cursor, "profileDisplayPic");
            final int _cursorIndexOfSmilesSpread = CursorUtil.getColumnIndexOrThrow(_cursor, "smiles_spread");
            final int _cursorIndexOfTotalChats = CursorUtil.getColumnIndexOrThrow(_cursor, "total_chats");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
            final int _cursorIndexOfIsFcmTokenSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isFcmTokenSynced");
            final int _cursorIndexOfUserContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
            final int _cursorIndexOfUserContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "userContactId");
            final int _cursorIndexOfUserContactVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "userContactVerified");
            final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
            final int _cursorIndexOfIsBlackListed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlackListed");
            final int _cursorIndexOfCohortType = CursorUtil.getColumnIndexOrThrow(_cursor, "cohort_type");
            final int _cursorIndexOfUserChatQuotaFreeChatsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatQuotaFreeChatsLeft");
            final int _cursorIndexOfUserChatQuotaInitialChatsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatQuotaInitialChatsLeft");
            final int _cursorIndexOfUserChatQuotaWindowRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatQuotaWindowRefreshTime");
            final int _cursorIndexOfActiveSubscriptionExists = CursorUtil.getColumnIndexOrThrow(_cursor, "active_subscription_exists");
            final int _cursorIndexOfFinalizeCohort = CursorUtil.getColumnIndexOrThrow(_cursor, "finalize_cohort");
            final int _cursorIndexOfGoodFeedbacksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "goodFeedbacksCount");
            final UserEntity _result;
            // No row with internalId 1 makes the method return null instead of throwing.
            if(_cursor.moveToFirst()) {
              final int _tmpInternalId;
              // internalId is read as a plain int, with no null check.
              _tmpInternalId = _cursor.getInt(_cursorIndexOfInternalId);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final boolean _tmpIsAdvisor;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAdvisor);
              // isAdvisor and isFcmTokenSynced are rebuilt as primitive booleans, so a stored NULL
              // in either column reads back as false.
              _tmpIsAdvisor = _tmp != 0;
              final String _tmpAdvisorStatus;
              if (_cursor.isNull(_cursorIndexOfAdvisorStatus)) {
                _tmpAdvisorStatus = null;
              } else {
                _tmpAdvisorStatus = _cursor.getString(_cursorIndexOfAdvisorStatus);
              }
              final String _tmpDeviceId;
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
              }
              final String _tmpProfileId;
              if (_cursor.isNull(_cursorIndexOfProfileId)) {
                _tmpProfileId = null;
              } else {
                _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
              }
              final String _tmpProfileDisplayPic;
              if (_cursor.isNull(_cursorIndexOfProfileDisplayPic)) {
                _tmpProfileDisplayPic = null;
              } else {
                _tmpProfileDisplayPic = _cursor.getString(_cursorIndexOfProfileDisplayPic);
              }
              final Integer _tmpSmilesSpread;
              if (_cursor.isNull(_cursorIndexOfSmilesSpread)) {
                _tmpSmilesSpread = null;
              } else {
                _tmpSmilesSpread = _cursor.getInt(_cursorIndexOfSmilesSpread);
              }
              final Integer _tmpTotalChats;
              if (_cursor.isNull(_cursorIndexOfTotalChats)) {
                _tmpTotalChats = null;
              } else {
                _tmpTotalChats = _cursor.getInt(_cursorIndexOfTotalChats);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpModifiedAt;
              if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                _tmpModifiedAt = null;
              } else {
                _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
              }
              final String _tmpAccessToken;
              if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                _tmpAccessToken = null;
              } else {
                _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
              }
              final String _tmpRefreshToken;
              if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                _tmpRefreshToken = null;
              } else {
                _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
              }
              final String _tmpFcmToken;
              if (_cursor.isNull(_cursorIndexOfFcmToken)) {
                _tmpFcmToken = null;
              } else {
                _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
              }
              final boolean _tmpIsFcmTokenSynced;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFcmTokenSynced);
              _tmpIsFcmTokenSynced = _tmp_1 != 0;
              final String _tmpUserContactNumber;
              if (_cursor.isNull(_cursorIndexOfUserContactNumber)) {
                _tmpUserContactNumber = null;
              } else {
                _tmpUserContactNumber = _cursor.getString(_cursorIndexOfUserContactNumber);
              }
              final String _tmpUserContactId;
              if (_cursor.isNull(_cursorIndexOfUserContactId)) {
                _tmpUserContactId = null;
              } else {
                _tmpUserContactId = _cursor.getString(_cursorIndexOfUserContactId);
              }
              // userContactVerified, isBlackListed, active_subscription_exists and finalize_cohort
              // are the nullable Booleans; each one maps NULL to null and any non-zero value to
              // true.
              final Boolean _tmpUserContactVerified;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUserContactVerified)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfUserContactVerified);
              }
              if (_tmp_2 == null) {
                _tmpUserContactVerified = null;
              } else {
                _tmpUserContactVerified = _tmp_2 != 0;
              }
              final String _tmpOrgId;
              if (_cursor.isNull(_cursorIndexOfOrgId)) {
                _tmpOrgId = null;
              } else {
                _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
              }
              final Boolean _tmpIsBlackListed;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsBlackListed)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlackListed);
              }
              if (_tmp_3 == null) {
                _tmpIsBlackListed = null;
              } else {
                _tmpIsBlackListed = _tmp_3 != 0;
              }
              final String _tmpCohortType;
              if (_cursor.isNull(_cursorIndexOfCohortType)) {
                _tmpCohortType = null;
              } else {
                _tmpCohortType = _cursor.getString(_cursorIndexOfCohortType);
              }
              final Integer _tmpUserChatQuotaFreeChatsLeft;
              if (_cursor.isNull(_cursorIndexOfUserChatQuotaFreeChatsLeft)) {
                _tmpUserChatQuotaFreeChatsLeft = null;
              } else {
                _tmpUserChatQuotaFreeChatsLeft = _cursor.getInt(_cursorIndexOfUserChatQuotaFreeChatsLeft);
              }
              final Integer _tmpUserChatQuotaInitialChatsLeft;
              if (_cursor.isNull(_cursorIndexOfUserChatQuotaInitialChatsLeft)) {
                _tmpUserChatQuotaInitialChatsLeft = null;
              } else {
                _tmpUserChatQuotaInitialChatsLeft = _cursor.getInt(_cursorIndexOfUserChatQuotaInitialChatsLeft);
              }
              final String _tmpUserChatQuotaWindowRefreshTime;
              if (_cursor.isNull(_cursorIndexOfUserChatQuotaWindowRefreshTime)) {
                _tmpUserChatQuotaWindowRefreshTime = null;
              } else {
                _tmpUserChatQuotaWindowRefreshTime = _cursor.getString(_cursorIndexOfUserChatQuotaWindowRefreshTime);
              }
              final Boolean _tmpActiveSubscriptionExists;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfActiveSubscriptionExists)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfActiveSubscriptionExists);
              }
              if (_tmp_4 == null) {
                _tmpActiveSubscriptionExists = null;
              } else {
                _tmpActiveSubscriptionExists = _tmp_4 != 0;
              }
              final Boolean _tmpFinalizeCohort;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfFinalizeCohort)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfFinalizeCohort);
              }
              if (_tmp_5 == null) {
                _tmpFinalizeCohort = null;
              } else {
                _tmpFinalizeCohort = _tmp_5 != 0;
              }
              final Integer _tmpGoodFeedbacksCount;
              if (_cursor.isNull(_cursorIndexOfGoodFeedbacksCount)) {
                _tmpGoodFeedbacksCount = null;
              } else {
                _tmpGoodFeedbacksCount = _cursor.getInt(_cursorIndexOfGoodFeedbacksCount);
              }
              // The argument order must stay identical to the one in observeUser so that both
              // readers return the same entity for the same row.
              _result = new UserEntity(_tmpInternalId,_tmpUserId,_tmpUserName,_tmpDisplayName,_tmpIsAdvisor,_tmpAdvisorStatus,_tmpDeviceId,_tmpProfileId,_tmpProfileDisplayPic,_tmpSmilesSpread,_tmpTotalChats,_tmpCreatedAt,_tmpModifiedAt,_tmpAccessToken,_tmpRefreshToken,_tmpFcmToken,_tmpIsFcmTokenSynced,_tmpUserContactNumber,_tmpUserContactId,_tmpUserContactVerified,_tmpOrgId,_tmpIsBlackListed,_tmpCohortType,_tmpUserChatQuotaFreeChatsLeft,_tmpUserChatQuotaInitialChatsLeft,_tmpUserChatQuotaWindowRefreshTime,_tmpActiveSubscriptionExists,_tmpFinalizeCohort,_tmpGoodFeedbacksCount);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
            // The cursor is closed before the pooled query is released, and both happen even when
            // reading a column throws.
            _statement.release();
          }
        }
      }, continuation);
   }
}
