/*
 * Stores and reads UserTagEntity rows through Room, exposing suspending calls and Flows. The
 * constructor builds one insert adapter and one shared delete statement, and both are reused for
 * every write. Each write runs inside a database transaction. All three reads map cursor rows the
 * same way: null string columns stay null, and a nonzero isAdvisorTag becomes true. The two Flow
 * reads re-run when the UserTagEntity table changes and release their query only in finalize,
 * while getUserTags releases its query after its single run.
 */
package app.profile;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.calvavo.datastore.profile.UserTagEntity;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserTagDaoImpl implements UserTagRepository {
   public final RoomDatabase database;
   /**
    * Binds each entity to positional parameters 1 to 5, in the same order as the column list in
    * createQuery.
    */
   public final EntityInsertionAdapter insertionAdapter;
   /**
    * One compiled statement shared across calls; each use must acquire it and then release it.
    */
   public final SharedSQLiteStatement deleteAllStatement;

   public UserTagDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            UserTagEntity entity = (UserTagEntity) item;
            // Each nullable string field is bound with bindNull when null, so bindString only ever
            // receives non-null values.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }

            if (entity.getDisplayName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDisplayName());
            }

            if (entity.getType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getType());
            }

            // The boolean is stored as 1 or 0; the readers treat any nonzero value as true.
            statement.bindLong(5, (long)(entity.isAdvisorTag() ? 1 : 0));
         }

         @Override
         public String createQuery() {
            // With OR REPLACE, a row that conflicts with an existing row on a unique key replaces
            // it instead of failing the insert.
            return "INSERT OR REPLACE INTO `UserTagEntity` (`id`,`name`,`displayName`,`type`,`isAdvisorTag`) VALUES (?,?,?,?,?)";
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // There is no WHERE clause, so every row is removed.
            return "DELETE FROM UserTagEntity";
         }
      };
   }

   @Override
   public Object clearUserTags(Continuation<? super Unit> continuation) {
      // The second argument true tells Room to run the callable in its transaction context, and
      // the result is delivered through the continuation.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired before the transaction opens and is released on both the
            // failure path and the success path.
            SupportSQLiteStatement _stmt = UserTagDaoImpl.this.deleteAllStatement.acquire();
            // Fails if the caller is already inside a suspending transaction, before a blocking
            // transaction is opened here.
            UserTagDaoImpl.this.database.assertNotSuspendingTransaction();
            UserTagDaoImpl.this.database.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               UserTagDaoImpl.this.database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               UserTagDaoImpl.this.database.endTransaction();
               UserTagDaoImpl.this.deleteAllStatement.release(_stmt);
               throw e;
            }
            // This commits, because setTransactionSuccessful ran above.
            UserTagDaoImpl.this.database.endTransaction();

            // Hand the shared statement back for reuse
            UserTagDaoImpl.this.deleteAllStatement.release(_stmt);

            return result;
         }
      }, continuation);
   }

   @Override
   public Object getUserTags(Continuation<? super List<UserTagEntity>> continuation) {
      // The query takes no bind arguments, hence the count of 0.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserTagEntity", 0);
      // The signal is passed to CoroutinesRoom.execute, so cancelling the coroutine can cancel the
      // work; the query inside receives null instead.
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<UserTagEntity>>() {
         @Override
         public List<UserTagEntity> call() throws Exception {
            // With false, the cursor is read directly rather than copied into memory first.
            Cursor _cursor = DBUtil.query(UserTagDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            ArrayList _result;
            try {
               // Each lookup throws if its column is missing, so a schema mismatch fails before
               // any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfIsAdvisorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvisorTag");
               // Sized to the row count; an empty table yields an empty list, never null.
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpDisplayName;
                  if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                     _tmpDisplayName = null;
                  } else {
                     _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  int _tmp = _cursor.getInt(_cursorIndexOfIsAdvisorTag);
                  boolean _tmpIsAdvisorTag;
                  // For example, a stored 1 or 2 gives true and 0 gives false.
                  if (_tmp != 0) {
                     _tmpIsAdvisorTag = true;
                  } else {
                     _tmpIsAdvisorTag = false;
                  }

                  UserTagEntity _item = new UserTagEntity(_tmpId, _tmpName, _tmpDisplayName, _tmpType, _tmpIsAdvisorTag);
                  _result.add(_item);
               }
            } finally {
               // The cursor is closed and the query released even if mapping throws, so each
               // getUserTags call acquires a fresh query.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, continuation);
   }

   @Override
   public Flow<List<UserTagEntity>> observeUserTags() {
      // Only advisor tags are returned; since the insert binds true as 1, every row saved as an
      // advisor tag matches this filter.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserTagEntity WHERE isAdvisorTag=1", 0);
      // Listing the table makes the Flow run the query again after any change to UserTagEntity,
      // such as saveUserTags or clearUserTags.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"UserTagEntity"}, new Callable<List<UserTagEntity>>() {
         @Override
         public List<UserTagEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(UserTagDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            ArrayList _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfIsAdvisorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvisorTag");
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpDisplayName;
                  if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                     _tmpDisplayName = null;
                  } else {
                     _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  int _tmp = _cursor.getInt(_cursorIndexOfIsAdvisorTag);
                  boolean _tmpIsAdvisorTag;
                  if (_tmp != 0) {
                     _tmpIsAdvisorTag = true;
                  } else {
                     _tmpIsAdvisorTag = false;
                  }

                  UserTagEntity _item = new UserTagEntity(_tmpId, _tmpName, _tmpDisplayName, _tmpType, _tmpIsAdvisorTag);
                  _result.add(_item);
               }
            } finally {
               // The query is not released here, because the Flow runs the same query again on
               // every table change.
               _cursor.close();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object saveUserTags(final List<UserTagEntity> tags, Continuation<? super Unit> continuation) {
      // The write runs with the transaction flag set, like clearUserTags.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            UserTagDaoImpl.this.database.assertNotSuspendingTransaction();
            UserTagDaoImpl.this.database.beginTransaction();

            try {
               // Inserts each tag in turn; if any insert throws, the finally block ends the
               // transaction without marking it successful, so none of the list is saved. An empty
               // list commits without any change.
               UserTagDaoImpl.this.insertionAdapter.insert(tags);
               UserTagDaoImpl.this.database.setTransactionSuccessful();
               // The finally block still runs after this return, and endTransaction commits
               // because success was marked on the line above.
               return Unit.INSTANCE;
            } finally {
               UserTagDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Flow<List<UserTagEntity>> observeUserTagsCache() {
      // Unlike observeUserTags, this query returns every row, advisor tags or not.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserTagEntity", 0);
      // It re-runs on each change to UserTagEntity, and each emission is a fresh list built from
      // the current table contents.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"UserTagEntity"}, new Callable<List<UserTagEntity>>() {
         @Override
         public List<UserTagEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(UserTagDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            ArrayList _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
               int _cursorIndexOfIsAdvisorTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvisorTag");
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpDisplayName;
                  if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                     _tmpDisplayName = null;
                  } else {
                     _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                  }

                  String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor.getString(_cursorIndexOfType);
                  }

                  int _tmp = _cursor.getInt(_cursorIndexOfIsAdvisorTag);
                  boolean _tmpIsAdvisorTag;
                  if (_tmp != 0) {
                     _tmpIsAdvisorTag = true;
                  } else {
                     _tmpIsAdvisorTag = false;
                  }

                  UserTagEntity _item = new UserTagEntity(_tmpId, _tmpName, _tmpDisplayName, _tmpType, _tmpIsAdvisorTag);
                  _result.add(_item);
               }
            } finally {
               // Only the cursor is closed here; the query must stay usable for the next emission.
               _cursor.close();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }
}
