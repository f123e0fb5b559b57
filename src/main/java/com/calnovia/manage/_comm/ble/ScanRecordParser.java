/*
 * Stateless helper with a single static method. It scans an advertising record and returns the
 * first manufacturer-specific payload as hex.
 */
package com.calnovia.manage._comm.ble;

/**
 * Reads the advertising record that a Bluetooth LE scan hands back.
 */
public class ScanRecordParser {

    /**
     * AD type of the manufacturer specific data, which carries the door controller's id.
     */
    private static final int TYPE_MANUFACTURER_DATA = 0xFF;

    /**
     * Walks the record's AD structures (length, type, data) and returns the manufacturer specific
     * data as upper-case hex, e.g. bytes 0x1A 0x2B give "1A2B". Returns "" when the record is null
     * or has no such structure.
     */
    public static String parse(byte[] scanRecord) {
        if (scanRecord == null) {
            return "";
        }
        int index = 0;
        while (index < scanRecord.length) {
            // Each structure begins with a length byte that counts the type byte plus the data, so
            // a whole structure spans length + 1 bytes.
            int length = scanRecord[index] & 0xFF;
            // A zero length marks the end of the significant part; a structure running past the
            // end of the record is cut off and ignored.
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            if (type == TYPE_MANUFACTURER_DATA) {
                StringBuilder hex = new StringBuilder();
                // The data runs from index + 2 up to and including index + length. Example: the
                // record 03 FF 1A 2B gives length 3 and type 0xFF, with data at offsets 2 and 3,
                // so the result is "1A2B".
                for (int i = index + 2; i <= index + length; i++) {
                    String b = Integer.toHexString(scanRecord[i] & 0xFF);
                    if (b.length() == 1) {
                        hex.append('0');
                    }
                    hex.append(b);
                }
                return hex.toString().toUpperCase();
            }
            // Skipping the length byte plus length more bytes lands on the next structure's length
            // byte.
            index += length + 1;
        }
        return "";
    }
}
