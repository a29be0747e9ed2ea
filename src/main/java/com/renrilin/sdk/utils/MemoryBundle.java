/*
 * Stores bundle values of any type in one HashMap keyed by string, with typed getters that cast
 * whatever is stored and typed putters that all write into the same map. Put methods box
 * primitives and store arrays and lists by reference, and get methods cast back, so a value must
 * be read with the getter that matches how it was stored. The getters that take a default go
 * through a private lookup that treats a stored null like a missing key. The copy constructor
 * fills a new map from another bundle's keys.
 */
package com.renrilin.sdk.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MemoryBundle implements IBundle {

    /**
     * Holds every entry; put methods of different types share it, so writing a key with any put
     * replaces whatever was there, whatever its type.
     */
    private Map<String, Object> memory;

    public MemoryBundle() {
        this.memory = new HashMap<>();
    }

    /**
     * Each value returned by copyFrom.get is stored as is through putObject with no cloning here,
     * so arrays, lists and nested bundles are shared with the source rather than duplicated.
     */
    public MemoryBundle(IBundle copyFrom) {
        if (copyFrom == null) {
            throw new IllegalArgumentException("Bundle for copy is null.");
        }

        this.memory = new HashMap<>();
        // Iterates the source's key set, so the source must not be modified while this constructor
        // runs.
        for (final String key : copyFrom.keySet()) {
            putObject(key, copyFrom.get(key));
        }
    }

    @Override
    public void clear() {
        this.memory.clear();
    }

    @Override
    public boolean containsKey(String key) {
        // This tells a key stored with a null value apart from a missing key, which get and the
        // default-taking getters cannot do.
        return this.memory.containsKey(key);
    }

    @Override
    public Object get(String key) {
        return this.memory.get(key);
    }

    @Override
    public Object getObject(String key) {
        return get(key);
    }

    @Override
    public Object getObject(String key, Object defaultValue) {
        return getOrDefault(key, defaultValue);
    }

    @Override
    public ArrayList<Object> getObjectArrayList(String key) {
        // The generic cast is unchecked: a list of another element type passes here and fails only
        // when an element is read as Object's caller expects, or when a wrong container type is
        // stored, with a ClassCastException right away.
        return (ArrayList<Object>) get(key);
    }

    @Override
    public Object[] getObjectArray(String key) {
        return (Object[]) get(key);
    }

    @Override
    public IBundle getBundle(String key) {
        return (IBundle) get(key);
    }

    @Override
    public IBundle getBundle(String key, IBundle defaultValue) {
        return (IBundle) getOrDefault(key, defaultValue);
    }

    @Override
    public ArrayList<IBundle> getBundleArrayList(String key) {
        return (ArrayList<IBundle>) get(key);
    }

    @Override
    public IBundle[] getBundleArray(String key) {
        return (IBundle[]) get(key);
    }

    @Override
    public boolean getBoolean(String key) {
        // Casting Object to a primitive unboxes through the wrapper, so a missing key or a stored
        // null throws NullPointerException, and a value stored as another wrapper (for example
        // putInt then getBoolean) throws ClassCastException.
        return (boolean) get(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // A key stored with null yields defaultValue here, the same as an absent key; a non-null
        // value of another type still throws ClassCastException.
        return (boolean) getOrDefault(key, defaultValue);
    }

    @Override
    public boolean[] getBooleanArray(String key) {
        return (boolean[]) get(key);
    }

    @Override
    public byte getByte(String key) {
        return (byte) get(key);
    }

    @Override
    public Byte getByte(String key, byte defaultValue) {
        // Unlike the other default-taking getters this returns the boxed Byte; the byte default is
        // boxed on the way into getOrDefault and comes back unchanged when the key is absent.
        return (Byte) getOrDefault(key, defaultValue);
    }

    @Override
    public byte[] getByteArray(String key) {
        return (byte[]) get(key);
    }

    @Override
    public char getChar(String key) {
        return (char) get(key);
    }

    @Override
    public char getChar(String key, char defaultValue) {
        return (char) getOrDefault(key, defaultValue);
    }

    @Override
    public char[] getCharArray(String key) {
        return (char[]) get(key);
    }

    @Override
    public double getDouble(String key) {
        return (double) get(key);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return (double) getOrDefault(key, defaultValue);
    }

    @Override
    public double[] getDoubleArray(String key) {
        return (double[]) get(key);
    }

    @Override
    public float getFloat(String key) {
        return (float) get(key);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return (float) getOrDefault(key, defaultValue);
    }

    @Override
    public float[] getFloatArray(String key) {
        return (float[]) get(key);
    }

    @Override
    public int getInt(String key) {
        // No widening happens: putLong("n", 1L) stores a Long, and getInt("n") then throws
        // ClassCastException because the Long cannot be cast to Integer.
        return (int) get(key);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // With no entry for "count", getInt("count", 5) boxes 5, getOrDefault returns it and it is
        // unboxed to 5; with putInt("count", 7) it returns 7.
        return (int) getOrDefault(key, defaultValue);
    }

    @Override
    public int[] getIntArray(String key) {
        return (int[]) get(key);
    }

    @Override
    public ArrayList<Integer> getIntegerArrayList(String key) {
        return (ArrayList<Integer>) get(key);
    }

    @Override
    public long getLong(String key) {
        return (long) get(key);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return (long) getOrDefault(key, defaultValue);
    }

    @Override
    public long[] getLongArray(String key) {
        return (long[]) get(key);
    }

    @Override
    public Serializable getSerializable(String key) {
        // Any stored value that implements Serializable comes back here, including boxed
        // primitives and strings put through other methods.
        return (Serializable) get(key);
    }

    @Override
    public short getShort(String key) {
        return (short) get(key);
    }

    @Override
    public short getShort(String key, short defaultValue) {
        return (short) getOrDefault(key, defaultValue);
    }

    @Override
    public short[] getShortArray(String key) {
        return (short[]) get(key);
    }

    @Override
    public String getString(String key) {
        return (String) get(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return (String) getOrDefault(key, defaultValue);
    }

    @Override
    public String[] getStringArray(String key) {
        return (String[]) get(key);
    }

    @Override
    public ArrayList<String> getStringArrayList(String key) {
        return (ArrayList<String>) get(key);
    }

    @Override
    public boolean isEmpty() {
        return this.memory.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        // Returns the map's live key view, so removing from it removes entries here, and changing
        // the bundle while iterating it throws ConcurrentModificationException.
        return this.memory.keySet();
    }

    @Override
    public void putObject(String key, Object object) {
        // HashMap accepts a null key and null values, so both are stored without error; a null
        // value keeps the key counted by size and containsKey.
        this.memory.put(key, object);
    }

    @Override
    public void putObjectArray(String key, Object[] objects) {
        this.memory.put(key, objects);
    }

    @Override
    public void putObjectArrayList(String key, ArrayList<Object> objects) {
        this.memory.put(key, objects);
    }

    @Override
    public void putBundle(String key, IBundle bundle) {
        this.memory.put(key, bundle);
    }

    @Override
    public void putBundleArray(String key, IBundle[] bundles) {
        this.memory.put(key, bundles);
    }

    @Override
    public void putBundleArrayList(String key, ArrayList<IBundle> bundles) {
        this.memory.put(key, bundles);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // The primitive is autoboxed to Boolean before storing; the other primitive puts box the
        // same way, to their own wrapper types.
        this.memory.put(key, value);
    }

    @Override
    public void putBooleanArray(String key, boolean[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putByte(String key, byte value) {
        this.memory.put(key, value);
    }

    @Override
    public void putByteArray(String key, byte[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putChar(String key, char value) {
        this.memory.put(key, value);
    }

    @Override
    public void putCharArray(String key, char[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        this.memory.put(key, value);
    }

    @Override
    public void putDoubleArray(String key, double[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        this.memory.put(key, value);
    }

    @Override
    public void putFloatArray(String key, float[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        this.memory.put(key, value);
    }

    @Override
    public void putIntArray(String key, int[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putIntegerArrayList(String key, ArrayList<Integer> value) {
        this.memory.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        this.memory.put(key, value);
    }

    @Override
    public void putLongArray(String key, long[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putSerializable(String key, Serializable value) {
        this.memory.put(key, value);
    }

    @Override
    public void putShort(String key, short value) {
        this.memory.put(key, value);
    }

    @Override
    public void putShortArray(String key, short[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        this.memory.put(key, value);
    }

    @Override
    public void putStringArray(String key, String[] value) {
        this.memory.put(key, value);
    }

    @Override
    public void putStringArrayList(String key, ArrayList<String> value) {
        this.memory.put(key, value);
    }

    @Override
    public void remove(String key) {
        // Removing a key that is absent leaves the map unchanged and raises no error.
        this.memory.remove(key);
    }

    @Override
    public int size() {
        return this.memory.size();
    }

    /**
     * Shared by every getter that takes a default; it relies on get, so a null result cannot tell
     * a missing key from one stored with null.
     */
    private Object getOrDefault(String key, Object defaultValue) {
        Object result = this.get(key);
        if (result == null) {
            return defaultValue;
        } else {
            return result;
        }
    }
}
