/*
 * Null-tolerant string helpers that treat null, the empty string and the text "null" in any letter
 * case alike, usually mapping them to "". getLastSegment keeps only the part after the last
 * separator. trimWhitespace removes every space and strips control characters from both ends.
 */
package app.api.endpoints;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class StringUtils {
    /**
     * A toString that throws, or that yields "" or "NULL" in any case, gives "", while 42 becomes
     * "42".
     */
    public static final String getSafeString(Object value) {
        if (value != null) {
            String text;
            try {
                text = value.toString();
                if (text.length() <= 0 || StringsKt.equals(text, "null", true)) {
                    return "";
                }
            } catch (Exception e) {
                return "";
            }


            return text;
        } else {
            return "";
        }
    }

    /**
     * Only exactly empty text counts, so a blank "  " returns false.
     */
    public static final boolean isNullOrBlankOrNullText(String s) {
        return s == null || s.length() == 0 || StringsKt.equals(s, "null", true);
    }

    public static final String orEmptyIfNull(String s) {
        if (s != null && s.length() != 0 && !StringsKt.equals(s, "null", true)) {
            return s;
        }
        return "";
    }

    /**
     * Tries " - " first and falls back to "." only when " - " is absent. "A - B - Live" gives
     * "Live", "song.mp3" gives "mp3", "a - b.c" gives "b.c", and text with neither separator comes
     * back unchanged.
     */
    public static final String getLastSegment(String s) {
        if (s == null) {
            return "";
        }

        List<String> segments = StringsKt.split(s, new String[]{" - "}, false, 0);
        if (segments.size() > 1) {
            return StringsKt.trim((CharSequence) segments.get(segments.size() - 1)).toString();
        }

        segments = StringsKt.split(s, new String[]{"."}, false, 0);
        return segments.size() > 1 ? StringsKt.trim((CharSequence) segments.get(segments.size() - 1)).toString() : s;
    }

    public static final boolean isNullOrNullText(String s) {
        return s == null || StringsKt.equals(s, "null", true);
    }

    public static final String trimWhitespace(String s) {
        String result;
        if (s != null && s.length() != 0 && !StringsKt.equals(s, "null", true)) {
            // Removes every space, not just those at the edges, so "a b" becomes "ab".
            CharSequence sequence = StringsKt.replace(s, " ", "", false);
            // trim characters up to ' ' from both ends
            int end = sequence.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // startFound switches the scan from moving start forward to moving end back. If
                // every remaining character is at most ' ', start passes end and the result is "".
                boolean isWhitespace = sequence.charAt(startFound ? end : start) <= ' ';
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
            }
            result = sequence.subSequence(start, end + 1).toString();
        } else {
            result = null;
        }

        return result == null ? "" : result;
    }
}
