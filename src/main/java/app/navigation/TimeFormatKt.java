/*
 * Formats and parses times and dates for display. Most formatters build a SimpleDateFormat with
 * the locale from getLocale() and the zone ID from getTimeZone(), both read from PrefsStore on
 * every call, so a changed preference applies from the next call. Formatters that show a time of
 * day choose a 24-hour or 12-hour pattern by whether the stored time-format preference contains
 * "24". formatRelativeDay and formatLastUpdate build day-relative labels from formatTime,
 * formatDateTime and formatTimeAgo. The remaining methods turn durations or remaining times into
 * short text.
 */
package app.navigation;

import android.app.Activity;
import android.os.Build;
import android.os.LocaleList;

import com.alletec.player.utils.AppData;
import com.alletec.player.utils.AppSettings;

import app.core.PrefKeys;
import app.core.PrefsStore;

import kotlin.ranges.RangesKt;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

public final class TimeFormatKt {

    /**
     * Compares day-of-year numbers, both taken in the configured zone: a difference of −1, 0 or 1
     * gives "Tomorrow", "Today" or "Yesterday" plus formatTime, and anything else falls back to
     * formatDateTime. An event on day 120 seen on day 121 gives 1, so "Yesterday 14:05" in 24-hour
     * mode. The year is not compared.
     */
    @NotNull
    public static final String formatRelativeDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(getTimeZone()));
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeInMillis(timeMillis);

        String str;
        // 6 is Calendar.DAY_OF_YEAR
        int dayOfYear = calendar.get(6);
        int dayDiff = Calendar.getInstance(TimeZone.getTimeZone(getTimeZone())).get(6) - dayOfYear;
        if (dayDiff != -1) {
            if (dayDiff != 0) {
                if (dayDiff != 1) {
                    str = formatDateTime(timeMillis);
                } else {
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String string = "Yesterday %s";

                    String format = String.format(string, Arrays.copyOf(new Object[]{formatTime(timeMillis)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    str = format;
                }
            } else {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = "Today %s";

                String format = String.format(string, Arrays.copyOf(new Object[]{formatTime(timeMillis)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                str = format;
            }
        } else {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = "Tomorrow %s";

            String format = String.format(string, Arrays.copyOf(new Object[]{formatTime(timeMillis)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            str = format;
        }
        return str;
    }
    /**
     * Counts calendar days in the device default zone, not the configured one. A difference of 0
     * reports elapsed time via formatTimeAgo, a negative one (a later day) reports "Today", and a
     * positive one reports the day count.
     */
    @NotNull
    public static final String formatLastUpdate(long timeMillis) {
        String format;
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeInMillis(timeMillis);
        int dayOfYear = calendar.get(6);
        Calendar now = Calendar.getInstance();
        int dayDiff = now.get(6) - dayOfYear;
        Calendar cursor = (Calendar) calendar.clone();
        // Calendar field 1 is YEAR: each year the timestamp lies behind now adds that year's
        // length, bridging the day-of-year reset. A timestamp on day 364 of a 365-day year seen on
        // day 2 of the next year gives 2 − 364 = −362, plus 365 = 3 days ago.
        while (cursor.get(1) < now.get(1)) {
            dayDiff += cursor.getActualMaximum(6);
            cursor.add(1, 1);
        }
        if (dayDiff == 0) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Locale locale = Locale.ENGLISH;
            String string = "Last update: %s";
            format = String.format(locale, string, Arrays.copyOf(new Object[]{formatTimeAgo(timeMillis)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        } else if (dayDiff < 0) {
            format = "Last update: Today";
        } else {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Locale locale = Locale.ENGLISH;
            String string = "Last update: %d days ago";
            Integer days = dayDiff;
            format = String.format(locale, string, Arrays.copyOf(new Object[]{days}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        }
        return format;
    }

    @NotNull
    public static final String formatDateTime(long timeMillis) {
        // Uses "dd MMM | HH:mm" when the stored time-format value contains "24", else the 12-hour
        // form with a marker; with nothing stored, the default comes from one of two AppSettings
        // getters chosen by isAlternateDefaults().
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringsKt.contains(PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppData.Companion.getInstance().isAlternateDefaults() ? AppSettings.INSTANCE.getRewindSeconds() : AppSettings.INSTANCE.getForwardSeconds()), "24", false) ? "dd MMM | HH:mm" : "dd MMM | hh:mm aa", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        String format = simpleDateFormat.format(Long.valueOf(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatDays(long durationMillis) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // toDays truncates, so 36 hours prints "1 day(s)".
        String format = String.format("%d day(s)", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toDays(durationMillis))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatDuration(long durationMillis) {
        String format;
        // One minute is added first, so only durations of zero or less reach the seconds branch: 0
        // ms becomes 60000 and prints "00 sec" since 60 % 60 is 0, and −30000 ms prints "30 sec".
        // A positive 30000 ms becomes 90000 and prints "01 min".
        long adjusted = durationMillis + 60000;
        if (adjusted <= 60000) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = "%02d sec";
            format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(adjusted) % TimeUnit.HOURS.toMinutes(1))}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        } else {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Hours are not wrapped: 3600000 ms becomes 3660000 and prints "01:01 hour(s)", while
            // 25 hours prints "25:01 hour(s)".
            if (timeUnit.toHours(adjusted) == 0) {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = "%02d min";
                format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toMinutes(adjusted) % TimeUnit.HOURS.toMinutes(1))}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            } else {
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = "%02d:%02d hour(s)";
                format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toHours(adjusted)), Long.valueOf(timeUnit.toMinutes(adjusted) % TimeUnit.HOURS.toMinutes(1))}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            }
        }
        return format;
    }

    @NotNull
    public static final String formatTime(long timeMillis) {
        // Same 24-hour rule and default as formatDateTime, but only the time of day, such as
        // "14:05" or a 12-hour time with its marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringsKt.contains(PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppData.Companion.getInstance().isAlternateDefaults() ? AppSettings.INSTANCE.getRewindSeconds() : AppSettings.INSTANCE.getForwardSeconds()), "24", false) ? "HH:mm" : "hh:mm aa", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        String format = simpleDateFormat.format(Long.valueOf(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatDateDashed(long timeMillis) {
        // Unlike formatTime, the fallback for an unset time-format preference is always
        // AppSettings.getForwardSeconds().
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringsKt.contains(PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppSettings.INSTANCE.getForwardSeconds()), "24", false) ? "dd-MMM-yyyy,HH:mm" : "dd-MMM-yyyy,hh:mm aa", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        String format = simpleDateFormat.format(Long.valueOf(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatTimeAgo(long timeMillis) {
        String str;
        // A timestamp in the future makes elapsed negative; 30 minutes ahead prints "-30 min ago".
        long elapsed = System.currentTimeMillis() - timeMillis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (timeUnit.toHours(elapsed) == 0) {
            long minutes = timeUnit.toMinutes(elapsed) % TimeUnit.HOURS.toMinutes(1);
            if (minutes == 0) {
                // Anything under a minute is reported as "01 min ago" rather than zero.
                minutes = 1;
            }
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = "%02d min ago";
            Locale locale = Locale.ENGLISH;
            Long valueOf = minutes;
            str = String.format(locale, string, Arrays.copyOf(new Object[]{valueOf}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        } else {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Only the hours fill this pattern: 150 minutes elapsed prints "02 hour(s) ago".
            String string = "%02d hour(s) ago";
            Locale locale = Locale.ENGLISH;
            Long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
            Long minutes = (TimeUnit.MILLISECONDS.toMinutes(elapsed) % TimeUnit.HOURS.toMinutes(1));
            String format = String.format(locale, string, Arrays.copyOf(new Object[]{hours, minutes}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            str = format;
        }
        return str;
    }

    @NotNull
    public static final String reformatDate(@NotNull String str, @NotNull String inputFormat, @NotNull String outputFormat) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(inputFormat, "inputFormat");
        Intrinsics.checkNotNullParameter(outputFormat, "outputFormat");
        // The result starts empty and stays empty when parsing fails or yields no date.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = "";

        try {
            // Parsing uses the device default locale and zone, but the output is rendered in the
            // configured zone, so the printed clock time shifts by the offset between the two.
            Date date = new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(str);
            if (date != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
                String format = simpleDateFormat.format(date);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                objectRef.element = format;
            }
        } catch (Exception e) {
            // Pattern and parse errors alike are printed here, and the empty string is returned.
            e.printStackTrace();
        }
        return (String) objectRef.element;
    }

    @NotNull
    public static final String getLanguage2() {
        String language;
        // From N the first entry of the user's locale list is used; earlier platforms expose only
        // the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleList.getDefault().get(0);
            language = locale.getLanguage();
        } else {
            language = Locale.getDefault().getLanguage();
        }
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        return language;
    }

    @NotNull
    public static final String formatRemaining(long startSeconds, long endSeconds) {
        // Clamped at zero, so an end before the start prints "0 min 0 sec"; 125 seconds prints "2
        // min 5 sec", and minutes are not folded into hours.
        long seconds = RangesKt.coerceAtLeast(endSeconds - startSeconds, 0L);
        return (seconds / 60) + " min " + (seconds % 60) + " sec";
    }

    @NotNull
    public static final Locale getLocale() {
        // Builds the formatting locale from the stored language code, "en" when none is stored.
        return new Locale(
                PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"));
    }

    @NotNull
    public static final String formatDate(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        String format = simpleDateFormat.format(new Date(timeMillis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // endSeconds is an epoch time in seconds
    @NotNull
    public static final String formatRecordingEnds(long endSeconds) {
        // The end time is scaled to milliseconds before subtracting now. Minutes are taken modulo
        // 60, so 3725 seconds remaining prints "2 min 5 sec"; at or past the end the fixed ended
        // message is returned.
        long currentTimeMillis = System.currentTimeMillis();
        long remainingMillis = (endSeconds * 1000) - currentTimeMillis;
        if (remainingMillis > 0) {
            long remainingSeconds = remainingMillis / 1000;
            return "Recording Ends on: " + ((remainingMillis / 60000) % 60) + " min " + (remainingSeconds % 60) + " sec";
        }
        return "Recording has ended";
    }

    @NotNull
    public static final String getTimeZone() {
        // Returns a zone ID string; TimeZone.getTimeZone turns an ID it does not recognise into
        // GMT, so such a stored value formats in GMT.
        return PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppSettings.INSTANCE.getDefaultTimeZone());
    }

    @NotNull
    public static final String formatDayMonth(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The Activity receiver is only null-checked; the current moment is formatted as day and
        // short month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        String format = simpleDateFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @NotNull
    public static final String formatWeekday(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        // Formats the current moment as an abbreviated weekday name in the stored locale.
        String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    @Nullable
    public static final Date parseDate(@NotNull String str) throws ParseException {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Expects day, month and four-digit year separated by dashes, read in the configured zone;
        // text that does not parse from its start throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", getLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        return simpleDateFormat.parse(str);
    }
}
