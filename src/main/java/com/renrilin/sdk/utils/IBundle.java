/*
 * Declares the typed key-value store that MemoryBundle implements: each put method saves a value
 * under a string key, the matching get method reads it back, and the key-set methods inspect or
 * edit the contents. One key holds one value, so a put of any type replaces whatever was there
 * before. The one-argument primitive getters have no fallback. The two-argument ones return the
 * given default when the key is absent, and for getString also when the stored value is null.
 */
package com.renrilin.sdk.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

/**
 * A bundle of typed values under string keys.
 */
public interface IBundle {

    void clear();

    boolean containsKey(String key);

    Object get(String key);

    Object getObject(String key);

    Object getObject(String key, Object defaultValue);

    ArrayList<Object> getObjectArrayList(String key);

    Object[] getObjectArray(String key);

    /**
     * The tests expect the very object that was put, not a copy, and the same holds for lists such
     * as the one returned by getStringArrayList.
     */
    IBundle getBundle(String key);

    IBundle getBundle(String key, IBundle defaultValue);

    ArrayList<IBundle> getBundleArrayList(String key);

    IBundle[] getBundleArray(String key);

    boolean getBoolean(String key);

    boolean getBoolean(String key, boolean defaultValue);

    boolean[] getBooleanArray(String key);

    byte getByte(String key);

    /**
     * Unlike the other defaulted primitive getters, this one returns a boxed Byte, which is why
     * the tests compare it with Byte.valueOf.
     */
    Byte getByte(String key, byte defaultValue);

    byte[] getByteArray(String key);

    char getChar(String key);

    char getChar(String key, char defaultValue);

    char[] getCharArray(String key);

    double getDouble(String key);

    double getDouble(String key, double defaultValue);

    double[] getDoubleArray(String key);

    float getFloat(String key);

    float getFloat(String key, float defaultValue);

    float[] getFloatArray(String key);

    /**
     * With MemoryBundle, a missing key makes this throw NullPointerException. A value of another
     * type, such as an int read by getLong, throws ClassCastException, so no widening between
     * numeric types happens.
     */
    int getInt(String key);

    int getInt(String key, int defaultValue);

    int[] getIntArray(String key);

    ArrayList<Integer> getIntegerArrayList(String key);

    long getLong(String key);

    long getLong(String key, long defaultValue);

    long[] getLongArray(String key);

    Serializable getSerializable(String key);

    short getShort(String key);

    short getShort(String key, short defaultValue);

    short[] getShortArray(String key);

    String getString(String key);

    String getString(String key, String defaultValue);

    String[] getStringArray(String key);

    ArrayList<String> getStringArrayList(String key);

    boolean isEmpty();

    /**
     * The tests remove a key through this set and see it leave the bundle, so the set acts as a
     * live view rather than a snapshot.
     */
    Set<String> keySet();

    void putObject(String key, Object object);

    void putObjectArray(String key, Object[] objects);

    void putObjectArrayList(String key, ArrayList<Object> objects);

    void putBundle(String key, IBundle bundle);

    void putBundleArray(String key, IBundle[] bundles);

    void putBundleArrayList(String key, ArrayList<IBundle> bundles);

    void putBoolean(String key, boolean value);

    void putBooleanArray(String key, boolean[] value);

    void putByte(String key, byte value);

    void putByteArray(String key, byte[] value);

    void putChar(String key, char value);

    void putCharArray(String key, char[] value);

    void putDouble(String key, double value);

    void putDoubleArray(String key, double[] value);

    void putFloat(String key, float value);

    void putFloatArray(String key, float[] value);

    void putInt(String key, int value);

    void putIntArray(String key, int[] value);

    void putIntegerArrayList(String key, ArrayList<Integer> value);

    void putLong(String key, long value);

    void putLongArray(String key, long[] value);

    void putSerializable(String key, Serializable value);

    void putShort(String key, short value);

    void putShortArray(String key, short[] value);

    void putString(String key, String value);

    void putStringArray(String key, String[] value);

    void putStringArrayList(String key, ArrayList<String> value);

    void remove(String key);

    int size();
}
