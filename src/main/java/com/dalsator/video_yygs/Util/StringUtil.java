/*
 * Small null-tolerant emptiness checks for strings and lists, plus the rule that turns relative
 * picture paths from the API into absolute URLs.
 */
package com.dalsator.video_yygs.Util;

import com.dalsator.video_yygs.Net.ApiConstants;

import java.util.List;

public class StringUtil {
    /** The first n characters of s, or s when it is shorter. */
    public static String truncate(String s, int n) {
        // s must not be null and n must not be negative, or this throws; for example
        // truncate("abcdef", 3) gives "abc" and truncate("ab", 3) gives "ab".
        return s.length() > n ? s.substring(0, n) : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A picture path from the API: a relative one gets the image host. */
    public static String fullUrl(String path) {
        // Null and empty paths come back unchanged, as do absolute ones, since "https" also starts
        // with "http".
        if (isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // The slash is added only when missing: "a.jpg" and "/a.jpg" both become IMAGE_HOST +
        // "/a.jpg".
        return ApiConstants.IMAGE_HOST + (path.startsWith("/") ? "" : "/") + path;
    }
}
