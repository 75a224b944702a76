// Stand-in for MMKV's key-value store (its engine is native Android code): a typed map written to a file under the root dir on every change.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unlike MMKV, this stub offers only the default store: there is no mmkvWithID, allKeys or
 * decodeDouble, and no encode or decode for string sets and byte arrays.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final String FILE_NAME = "default.kv";
    // type tags of the file format
    private static final int T_INT = 1, T_LONG = 2, T_FLOAT = 3, T_DOUBLE = 4, T_BOOL = 5, T_STRING = 6, T_SET = 7;

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the root dir to the context's files dir; a new root drops the cached default store. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        String path = dir.getAbsolutePath();
        if (!path.equals(rootDir)) {
            rootDir = path;
            defaultInstance = null;
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("MMKV.initialize(Context) must be called first");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, FILE_NAME));
        return defaultInstance;
    }

    // ---- file ----

    private void load() {
        values.clear();
        if (!file.isFile()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                int type = in.readByte();
                Object value;
                switch (type) {
                    case T_INT: value = in.readInt(); break;
                    case T_LONG: value = in.readLong(); break;
                    case T_FLOAT: value = in.readFloat(); break;
                    case T_DOUBLE: value = in.readDouble(); break;
                    case T_BOOL: value = in.readBoolean(); break;
                    case T_STRING: value = readString(in); break;
                    case T_SET:
                        int size = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < size; j++) set.add(readString(in));
                        value = set;
                        break;
                    default: throw new IOException("unknown type " + type + " in " + file);
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    /**
     * MMKV keeps its data in a memory-mapped file that it appends to, while this stub rewrites the
     * whole store through a temporary file on each change, in a format of its own that cannot read
     * files written by MMKV.
     */
    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) { out.writeByte(T_INT); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeByte(T_FLOAT); out.writeFloat((Float) v); }
                else if (v instanceof Double) { out.writeByte(T_DOUBLE); out.writeDouble((Double) v); }
                else if (v instanceof Boolean) { out.writeByte(T_BOOL); out.writeBoolean((Boolean) v); }
                else if (v instanceof String) { out.writeByte(T_STRING); writeString(out, (String) v); }
                else {
                    @SuppressWarnings("unchecked") Set<String> set = (Set<String>) v;
                    out.writeByte(T_SET);
                    out.writeInt(set.size());
                    for (String s : set) writeString(out, s);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("cannot replace " + file);
    }

    // writeUTF is limited to 64 KB, so strings go as length + UTF-8 bytes
    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    private synchronized boolean set(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        save();
        return true;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    // ---- MMKV calls ----

    public boolean encode(String key, int value) { return set(key, value); }
    public boolean encode(String key, long value) { return set(key, value); }
    public boolean encode(String key, float value) { return set(key, value); }
    public boolean encode(String key, double value) { return set(key, value); }
    public boolean encode(String key, boolean value) { return set(key, value); }
    public boolean encode(String key, String value) { return set(key, value); }

    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public void removeValueForKey(String key) { set(key, null); }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // ---- SharedPreferences ----

    @Override public synchronized Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }

    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    /**
     * MMKV throws UnsupportedOperationException from the listener calls and from getAll; this stub
     * ignores listeners, and its getAll returns a copy of the map.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }

    // ---- SharedPreferences.Editor: each change is written at once ----

    @Override public Editor putString(String key, String value) { set(key, value); return this; }
    @Override public Editor putInt(String key, int value) { set(key, value); return this; }
    @Override public Editor putLong(String key, long value) { set(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { set(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { set(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) {
        set(key, values == null ? null : new HashSet<>(values));
        return this;
    }
    @Override public Editor remove(String key) { set(key, null); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
