/*
 * Turns dotted IPv4 text into a number and tests it against a range, after a regex rules out
 * anything that is not four parts of 0 to 255.
 */
package ixrano.platform6.commons.utils;

import java.util.regex.Pattern;

/**
 * IPv4 address checks used by the login address rules.
 */
public class IpUtil {

    /**
     * Each part is 0 to 255 with no leading zeros, so "010" fails and parseInt never sees a value
     * over 255.
     */
    private static final Pattern IP4 =
            Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * True for a dotted IPv4 address such as 10.0.0.1; false for null, IPv6 and anything else.
     */
    public static boolean isValidIp4(String ip) {
        return ip != null && IP4.matcher(ip.trim()).matches();
    }

    /**
     * True when ip lies in the range from..end, both ends included; false when any of them is not
     * an IPv4 address.
     */
    public static boolean ipIsValid(String from, String end, String ip) {
        if (!isValidIp4(from) || !isValidIp4(end) || !isValidIp4(ip)) {
            return false;
        }
        long value = toLong(ip);
        return toLong(from) <= value && value <= toLong(end);
    }

    private static long toLong(String ip) {
        long value = 0;
        for (String part : ip.trim().split("\\.")) {
            value = (value << 8) + Integer.parseInt(part);
        }
        return value;
    }
}
