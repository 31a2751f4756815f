// Stand-in for pickmedialib's SizeUtils: human-readable byte sizes.
package com.quexin.pickmedialib;

import java.util.Locale;

public final class SizeUtils {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private SizeUtils() {
    }

    /** "0B", "512B" under 1024 bytes, else two decimals: "1.50KB", "2.30MB", "1.00GB". Negative counts as 0. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        double v = bytes / 1024.0;
        int u = 0;
        while (v >= 1024 - 0.005 && u < UNITS.length - 1) { // 1023.999KB would print as 1024.00KB
            v /= 1024;
            u++;
        }
        return String.format(Locale.US, "%.2f%s", v, UNITS[u]);
    }
}
