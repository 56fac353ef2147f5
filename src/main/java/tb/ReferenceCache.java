/*
 * Keeps a map from z9.c_2 keys to ac.g_2 references and guards it with the instance lock in get,
 * put, remove and removeIfSame. get also locks the reference it finds, and put and get pass
 * references through ac.g_2.a rather than storing or returning them unchanged. putAll writes into
 * the same map with String keys, converting primitive arrays to boxed ones and rejecting other
 * value types. Both constructors start with an empty HashMap.
 */
package tb;

import java.util.HashMap;
import java.util.Map;

import uk.x_2;

public final class ReferenceCache {
  public final HashMap entries;

  public ReferenceCache() {
    entries = new HashMap<>();
  }

  /**
   * A hit is returned only when ac.g_2.P accepts the stored reference, and then as ac.g_2.a of it.
   * Otherwise the entry is removed, the reference and key identity hashes are passed to ad.k_2.P,
   * and the call returns null, the same as a miss. The reference's own monitor is held while it is
   * checked and removed.
   */
  public synchronized ac.g_2 get(z9.c_2 key) {
    ac.g_2 reference = (ac.g_2) entries.get(key);
    if (reference != null) {
      synchronized (reference) {
        if (ac.g_2.P(reference)) {
          return ac.g_2.a(reference);
        }
        entries.remove(key);
        ad.k_2.P(ReferenceCache.class, "Found closed reference %d for key %s (%d)",
            System.identityHashCode(reference), key.b(), System.identityHashCode(key));
      }
      return null;
    }
    return reference;
  }

  /**
   * key.getClass() throws NullPointerException for a null key before the map changes. The value is
   * stored as ac.g_2.a of it, and whatever reference the key held before goes to ac.g_2.b.
   */
  public void put(z9.c_2 key, ac.g_2 value) {
    synchronized (this) {
      key.getClass();
      x_2.g(ac.g_2.P(value));
      ac.g_2.b((ac.g_2) entries.put(key, ac.g_2.a(value)));
      synchronized (this) {
        entries.size();
      }
    }
  }

  /**
   * Entries are copied one at a time, so an unsupported value throws IllegalArgumentException
   * after earlier entries were already stored. Because arguments is a HashMap with unspecified
   * iteration order, which entries landed first is not defined.
   */
  public void putAll(HashMap<String, Object> arguments) {
    for (Map.Entry<String, Object> entry : arguments.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();
      HashMap<String, Object> map = entries;
      if (value == null) {
        map.put(key, null);
        continue;
      }
      // type is the exact runtime class, and every check below uses ==, so only the listed classes
      // pass. Short, Character, char[] and any subclass fall through to the exception.
      Class<?> type = value.getClass();
      // Boxed values, strings and arrays of them are stored as they are
      if (type == Boolean.class
          || type == Byte.class
          || type == Integer.class
          || type == Long.class
          || type == Float.class
          || type == Double.class
          || type == String.class
          || type == Boolean[].class
          || type == Byte[].class
          || type == Integer[].class
          || type == Long[].class
          || type == Float[].class
          || type == Double[].class
          || type == String[].class) {
        map.put(key, value);
        continue;
      }
      // Primitive arrays are stored as boxed arrays
      if (type == boolean[].class) {
        boolean[] values = (boolean[]) value;
        String constant = i7.g_2.b;
        // Example: boolean[]{true, false} becomes Boolean[]{TRUE, FALSE} of the same length, and
        // an empty array yields an empty boxed array.
        Boolean[] boxed = new Boolean[values.length];
        for (int i = 0; i < values.length; i++) {
          boxed[i] = values[i];
        }
        map.put(key, boxed);
        continue;
      }
      if (type == byte[].class) {
        byte[] values = (byte[]) value;
        String constant = i7.g_2.b;
        Byte[] boxed = new Byte[values.length];
        for (int i = 0; i < values.length; i++) {
          boxed[i] = values[i];
        }
        map.put(key, boxed);
        continue;
      }
      if (type == int[].class) {
        int[] values = (int[]) value;
        String constant = i7.g_2.b;
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
          boxed[i] = values[i];
        }
        map.put(key, boxed);
        continue;
      }
      if (type == long[].class) {
        long[] values = (long[]) value;
        String constant = i7.g_2.b;
        Long[] boxed = new Long[values.length];
        for (int i = 0; i < values.length; i++) {
          boxed[i] = values[i];
        }
        map.put(key, boxed);
        continue;
      }
      if (type == float[].class) {
        float[] values = (float[]) value;
        String constant = i7.g_2.b;
        Float[] boxed = new Float[values.length];
        for (int i = 0; i < values.length; i++) {
          boxed[i] = values[i];
        }
        map.put(key, boxed);
        continue;
      }
      if (type == double[].class) {
        double[] values = (double[]) value;
        String constant = i7.g_2.b;
        Double[] boxed = new Double[values.length];
        for (int i = 0; i < values.length; i++) {
          boxed[i] = values[i];
        }
        map.put(key, boxed);
        continue;
      }
      // A type matched by none of the checks above, such as a List or a short[], ends the whole
      // call here.
      throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, type));
    }
  }

  /**
   * The map entry is taken out under the lock, but M and close run outside it. The finally block
   * makes close run even when M throws, and a missing key does nothing.
   */
  public void remove(z9.c_2 key) {
    ac.g_2 reference;
    synchronized (this) {
      reference = (ac.g_2) entries.remove(key);
    }
    if (reference == null) {
      return;
    }
    try {
      reference.M();
    } finally {
      reference.close();
    }
  }

  /**
   * Removes the entry only if both references give a non-null ia.b_2 from l() and those give equal
   * y() results. A null value throws NullPointerException through getClass before any check.
   * Example: stored and given references whose buffers report the same y() lead to removal, while
   * different results leave the map unchanged.
   */
  public void removeIfSame(z9.c_2 key, ac.g_2 value) {
    synchronized (this) {
      key.getClass();
      value.getClass();
      x_2.g(ac.g_2.P(value));
      ac.g_2 current = (ac.g_2) entries.get(key);
      if (current == null) {
        return;
      }
      ia.b_2 currentByteBuffer = current.l();
      ia.b_2 otherByteBuffer = value.l();
      // The finally runs on both early returns and on removal, passing each ia.b_2 to ia.b_2.r and
      // current to ac.g_2.b. An absent key returns before any of them is obtained.
      try {
        if (currentByteBuffer == null || otherByteBuffer == null) {
          return;
        }
        if (currentByteBuffer.y() != otherByteBuffer.y()) {
          return;
        }
        entries.remove(key);
      } finally {
        ia.b_2.r(otherByteBuffer);
        ia.b_2.r(currentByteBuffer);
        ac.g_2.b(current);
      }
      synchronized (this) {
        entries.size();
      }
    }
  }

  /**
   * Both branches create a new empty HashMap, so variant does not change the result.
   */
  public ReferenceCache(int variant) {
    if (variant != 1) {
      entries = new HashMap<>();
      return;
    }
    entries = new HashMap<>();
  }
}
