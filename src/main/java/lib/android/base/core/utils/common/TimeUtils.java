/*
 * Every parse and format builds its own SimpleDateFormat in the China locale, so no formatter
 * instance is shared between calls or threads.
 */
package lib.android.base.core.utils.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String DISPLAY_FORMAT = "MM月dd日 HH:mm";

    /**
     * Null when the text is null or does not match the pattern.
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse(String) reads from the start and ignores trailing text, so only a mismatch at
            // the start yields null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date) {
        // A null date gives an empty string rather than null.
        return date == null ? "" : new SimpleDateFormat(DISPLAY_FORMAT, Locale.CHINA).format(date);
    }
}
