package com.belbevik.core.channeldao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

/**
 * A news channel (a tab of the home page or of a column), as the server gives it and the home page
 * keeps it: its id, name, kind (type) and param, whether it is locked or chosen (like), its place,
 * and its sub-channels. Two channels are the same when their ids are.
 */
@Entity(tableName = "channel")
public class ChannelData {

    @PrimaryKey
    @NonNull
    private String id = "";
    private String catename;
    private String type;
    private String param;
    /**
     * An int while loadAllIsLock filters by boolean; keep it 0 or 1 so those queries find it.
     */
    private int lock;
    private int position;
    private boolean like;
    /**
     * Stored as one JSON text column; nested sub-channels go into the same JSON.
     */
    @TypeConverters(ChannelData.ChildrenConverter.class)
    private List<ChannelData> children;

    /**
     * The constructor Room uses for rows read back.
     */
    public ChannelData() {
    }

    /**
     * Ignored by Room. Leaves the id at its default, so set one before inserting.
     */
    @Ignore
    public ChannelData(int position, String catename) {
        this.position = position;
        this.catename = catename;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<ChannelData> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelData> children) {
        this.children = children;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id alone: same-id channels match in contains or remove even when name, position
        // or lock differ.
        return o instanceof ChannelData && Objects.equals(id, ((ChannelData) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, in step with equals.
        return Objects.hashCode(id);
    }

    /** Keeps the sub-channels as JSON in their column. */
    public static class ChildrenConverter {
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String toJson(List<ChannelData> children) {
            // A null list is stored as a null column, not as an empty JSON array.
            return children == null ? null : GSON.toJson(children);
        }

        @TypeConverter
        public static List<ChannelData> fromJson(String json) {
            // A null column comes back as null, not as an empty list.
            return json == null ? null : GSON.fromJson(json, new TypeToken<List<ChannelData>>() {
            }.getType());
        }
    }
}
