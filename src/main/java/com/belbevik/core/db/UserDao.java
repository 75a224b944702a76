/*
 * Room access to the user table: one call replaces the stored user and the other empties the
 * table.
 */
package com.belbevik.core.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belbevik.core.entity.UserEntity;

@Dao
public interface UserDao {

    /**
     * REPLACE overwrites a row with the same id, and the method returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long updateUser(UserEntity user);

    @Query("DELETE FROM user")
    void deleteUser();
}
