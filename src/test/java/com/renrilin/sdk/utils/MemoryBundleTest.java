/*
 * Checks MemoryBundle through the IBundle interface: typed round trips, replacement across types,
 * defaults, the shallow copy constructor, key-set editing and getter failures. Each test builds
 * its own bundles, so no state is shared and test order does not matter.
 */
package com.renrilin.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class MemoryBundleTest {

    @Test
    public void putThenGetByTypeAndReplaceAnyType() {
        IBundle bundle = new MemoryBundle();
        IBundle nested = new MemoryBundle();
        ArrayList<String> names = new ArrayList<>(Arrays.asList("a", "b"));
        bundle.putBoolean("flag", true);
        bundle.putByte("b", (byte) 7);
        bundle.putChar("c", 'x');
        bundle.putLong("l", 1L << 40);
        bundle.putDouble("d", 2.5);
        bundle.putString("s", "text");
        bundle.putIntArray("ints", new int[] {1, 2});
        bundle.putStringArrayList("names", names);
        bundle.putSerializable("big", BigInteger.TEN);
        bundle.putBundle("nested", nested);

        assertTrue(bundle.getBoolean("flag"));
        assertEquals(7, bundle.getByte("b"));
        assertEquals('x', bundle.getChar("c"));
        assertEquals(1L << 40, bundle.getLong("l"));
        assertEquals(2.5, bundle.getDouble("d"), 0);
        assertEquals("text", bundle.getString("s"));
        assertArrayEquals(new int[] {1, 2}, bundle.getIntArray("ints"));
        // assertSame, not assertEquals, pins that the list is stored by reference, so later edits
        // to names would show through the bundle.
        assertSame(names, bundle.getStringArrayList("names"));
        assertEquals(BigInteger.TEN, bundle.getSerializable("big"));
        assertSame(nested, bundle.getBundle("nested"));

        // Putting an int under "s", which held a String, replaces the value instead of failing.
        bundle.putInt("s", 3);
        assertEquals(3, bundle.getInt("s"));
    }

    @Test
    public void defaultForMissingOrNullKeyAndStoredValueWins() {
        IBundle bundle = new MemoryBundle();
        bundle.putString("nullString", null);
        bundle.putInt("n", 4);
        bundle.putByte("b", (byte) 2);

        assertEquals("dflt", bundle.getString("missing", "dflt"));
        // A key that is present but mapped to null still yields the default, the same as an absent
        // key.
        assertEquals("dflt", bundle.getString("nullString", "dflt"));
        assertEquals(4, bundle.getInt("n", 9));
        assertEquals(9, bundle.getInt("missing", 9));
        // getByte with a default returns a Byte, hence the comparison with Byte.valueOf rather
        // than a byte literal.
        assertEquals(Byte.valueOf((byte) 2), bundle.getByte("b", (byte) 5));
        assertEquals(Byte.valueOf((byte) 5), bundle.getByte("missing", (byte) 5));
    }

    @Test
    public void copyIsShallowAndRejectsNull() {
        IBundle source = new MemoryBundle();
        int[] values = {1, 2};
        source.putIntArray("values", values);
        source.putString("s", "x");

        IBundle copy = new MemoryBundle(source);
        assertEquals(source.keySet(), copy.keySet());
        // The copy shares the array object, so writing values[0] = 9 shows up as element 0 of the
        // copy. The map itself is separate, so the "later" key added to source afterwards stays
        // out of the copy.
        assertSame(values, copy.getIntArray("values"));
        values[0] = 9;
        assertEquals(9, copy.getIntArray("values")[0]);
        source.putInt("later", 1);
        assertFalse(copy.containsKey("later"));

        assertThrows(IllegalArgumentException.class, () -> new MemoryBundle(null));
    }

    @Test
    public void inspectAndEditContents() {
        IBundle bundle = new MemoryBundle();
        assertTrue(bundle.isEmpty());
        bundle.putInt("a", 1);
        bundle.putString("b", null);
        bundle.putInt("c", 3);
        // containsKey is true for a key whose value is null, and that key counts toward the size
        // of 3.
        assertTrue(bundle.containsKey("b"));
        assertEquals(3, bundle.size());

        bundle.remove("a");
        assertFalse(bundle.containsKey("a"));
        // Removing through keySet() drops the entry from the bundle, leaving only "c".
        bundle.keySet().remove("b");
        assertFalse(bundle.containsKey("b"));
        assertEquals(1, bundle.size());

        bundle.clear();
        assertTrue(bundle.isEmpty());
        assertNull(bundle.get("c"));
    }

    @Test
    public void getterErrors() {
        IBundle bundle = new MemoryBundle();
        bundle.putInt("n", 5);
        // An absent key with no default gives NullPointerException. The Integer 5 under "n" is not
        // widened to long, so getLong gives ClassCastException.
        assertThrows(NullPointerException.class, () -> bundle.getInt("missing"));
        assertThrows(ClassCastException.class, () -> bundle.getLong("n"));
    }
}
