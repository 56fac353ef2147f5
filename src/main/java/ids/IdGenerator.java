/*
 * Builds a 22-character URL-safe Base64 id from a random UUID by forcing the top four bits of its
 * first byte to 0111, after copying that byte into a spare seventeenth slot.
 */
package ids;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {

    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte randomBits = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] array = byteBuffer.array();
        array[16] = array[0];
        array[0] &= randomBits; // Remove the version bits from A0
        array[0] |= versionBits; // Add correct version bits of A0
        // Seventeen bytes encode to 23 characters, and keeping 22 keeps 132 bits: the 16 UUID
        // bytes plus the top nibble of the copy. For example, byte 0xA3 becomes 0x73, so every id
        // starts with c, d, e or f.
        return new String(Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), Charset.defaultCharset())
                .substring(0, 22);
    }
}
