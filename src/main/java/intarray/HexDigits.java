package intarray;

import java.util.Arrays;

/**
 * Maps ASCII characters to their digit value ('0'-'9', 'A'-'Z', 'a'-'z' give 0-35), or -1 for other characters.
 */
public abstract class HexDigits {
    public static final byte[] digitValues;

    static {
        // Indexed by ASCII code, so lookups need chars below 128.
        final byte[] values = new byte[128];
        // -1 marks characters that are not a digit in any base up to 36.
        Arrays.fill(values, (byte) -1);
        for (int i = 0; i < 10; ++i) values['0' + i] = (byte) i;
        for (int i = 0; i < 26; ++i) {
            final int digitValue = 10 + i;
            values['A' + i] = (byte) digitValue;
            values['a' + i] = (byte) digitValue;
        }
        digitValues = values;
    }
}
