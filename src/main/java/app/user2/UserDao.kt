/*
 * Room access to the user2 table, which the queries treat as holding one user. Reads take the
 * first row with LIMIT 1, and updateContact changes every row. Full writes go through
 * insertOrUpdateUser: it updates the stored row column by column when one exists and inserts
 * otherwise. replaceUser and clearUsers overwrite or wipe the table, and observeUser re-emits the
 * first row as a Flow when the table changes.
 */
package app.user2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import com.calvavo.datastore.user.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * Uses Room's default ABORT strategy, so a conflict on a key or unique index throws instead of
     * overwriting.
     */
    @Insert
    suspend fun insertUser(user: UserEntity)

    /**
     * Writes the user: the generated DAO has no plain update for it, so it goes through
     * [insertOrUpdateUser] (the stored row updated, or the first user inserted).
     */
    suspend fun updateUser(user: UserEntity) = insertOrUpdateUser(user)

    /**
     * Room narrows SELECT * to the columns UserEntity maps; the result is null when the table is
     * empty.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * from user2 LIMIT 1")
    suspend fun getCurrentUser(): UserEntity?

    @Query("SELECT * FROM user2 LIMIT 1")
    fun observeUser(): Flow<UserEntity?>


    /**
     * Returns null when no row has this userId or its accessToken is null.
     */
    @Query("SELECT accessToken FROM user2 WHERE userId = :userId LIMIT 1")
    suspend fun getAuthToken(userId: String): String?

    @Query("UPDATE user2 SET cohortType = :cohortType, finalizeCohort = :hasFinalizedCohort WHERE userId = :userId")
    suspend fun updateTokens(userId: String, cohortType: String, hasFinalizedCohort: Boolean)

    /**
     * There is no WHERE clause, so this changes every row and depends on the single-user table.
     */
    @Query("UPDATE user2 SET userContactNumber = :userContactNumber, userContactId = :userContactId, userContactVerified = :userContactVerified")
    suspend fun updateContact(
        userContactNumber: String?,
        userContactId: String?,
        userContactVerified: String?,
    )

    /**
     * Only updates and never inserts: when no row has this internalId, zero rows change. Columns
     * not listed here, such as cohortType and finalizeCohort, keep their stored values.
     */
    @Query(
        """
        UPDATE user2 SET 
            userId = :userId, 
            userName = :userName, 
            displayName = :displayName, 
            isAdvisor = :isAdvisor, 
            advisorStatus = :advisorStatus, 
            deviceId = :deviceId,
            profileId = :profileId,
            profileDisplayPic = :profileDisplayPic,
            smilesSpread = :smilesSpread,
            totalChats = :totalChats,
            createdAt = :createdAt,
            modifiedAt = :modifiedAt,
            accessToken = :accessToken,
            refreshToken = :refreshToken,
            fcmTokenSynced = :fcmTokenSynced,
            fcmToken = :fcmToken,
            userContactNumber = :userContactNumber,
            userContactId = :userContactId,
            userContactVerified = :userContactVerified,
            orgId = :orgId,
            isBlackListed = :blackListed
            WHERE internalId = :internalId
     """
    )
    suspend fun upsertUser(
        internalId: Int,
        userId: String,
        userName: String,
        displayName: String?,
        isAdvisor: Boolean,
        advisorStatus: String,
        deviceId: String,
        profileId: String,
        profileDisplayPic: String?,
        smilesSpread: Int?,
        totalChats: Int?,
        createdAt: String,
        modifiedAt: String?,
        accessToken: String,
        refreshToken: String,
        fcmTokenSynced: Boolean,
        fcmToken: String?,
        userContactNumber: String?,
        userContactId: String?,
        userContactVerified: Boolean?,
        orgId: String?,
        blackListed: Boolean?,
    )

    /**
     * Empties the table, after which getCurrentUser returns null and observeUser emits null.
     */
    @Query("DELETE FROM user2")
    suspend fun clearUsers()

    /**
     * REPLACE deletes any conflicting row and inserts this one, so every column, including cohort
     * fields that upsertUser leaves alone, takes the new entity's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceUser(user: UserEntity)

    suspend fun insertOrUpdateUser(
        user: UserEntity
    ) {
        // upsertUser returns Unit, so insertUser runs only when no row is stored. The update is
        // keyed by the incoming user's internalId, so that entity must carry the stored row's
        // internalId for the update to land.
        getCurrentUser()?.let {
            upsertUser(
                userId = user.userId,
                userName = user.userName,
                displayName = user.displayName,
                isAdvisor = user.isAdvisor,
                advisorStatus = user.advisorStatus,
                deviceId = user.deviceId,
                profileId = user.profileId,
                profileDisplayPic = user.profileDisplayPic,
                smilesSpread = user.smilesSpread,
                totalChats = user.totalChats,
                createdAt = user.createdAt,
                modifiedAt = user.modifiedAt,
                accessToken = user.accessToken,
                refreshToken = user.refreshToken,
                fcmTokenSynced = user.isFcmTokenSynced,
                fcmToken = user.fcmToken,
                userContactNumber = user.userContactNumber,
                userContactId = user.userContactId,
                userContactVerified = user.userContactVerified,
                orgId = user.orgId,
                blackListed = user.isBlackListed,
                internalId = user.internalId,
            )
        } ?: insertUser(user)
    }

}
