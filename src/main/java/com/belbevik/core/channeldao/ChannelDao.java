package com.belbevik.core.channeldao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The home page's stored channels. Lists come in channel position order (rows of the same position
 * in the order they were written), which is the order they are shown in.
 */
@Dao
public interface ChannelDao {

    /**
     * rowid breaks ties, so channels of equal position keep a stable order.
     */
    @Query("SELECT * FROM channel ORDER BY position, rowid")
    List<ChannelData> getAll();

    @Query("SELECT * FROM channel WHERE `like` = :like ORDER BY position, rowid")
    List<ChannelData> loadAllIsLike(boolean like);

    /**
     * Room passes the boolean as 1 or 0, so only a lock of exactly 1 or 0 matches.
     */
    @Query("SELECT * FROM channel WHERE lock = :lock ORDER BY position, rowid")
    List<ChannelData> loadAllIsLock(boolean lock);

    /**
     * Several channels of one type give just one of them; none gives null.
     */
    @Query("SELECT * FROM channel WHERE type = :type LIMIT 1")
    ChannelData findChannelByType(String type);

    /**
     * A channel whose id is already stored replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ChannelData... channels);

    /**
     * Matches by primary key, so only the id of the given channel counts.
     */
    @Delete
    void delete(ChannelData channel);
}
