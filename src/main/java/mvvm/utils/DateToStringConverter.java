package mvvm.utils;

import android.databinding.BindingConversion;
import android.text.format.DateUtils;

import cz.obroria.smartpos.SmartApplication;

import java.util.Date;

/**
 * ViewModel datum na String converter
 */
public class DateToStringConverter {
    /**
     * Konverze Date na String
     * @param date Datum
     * @return datum jako text
     */
    @BindingConversion
    public static String convert(final Date date )
    {
        // Formats as a numeric date with year plus time, using the locale of the application
        // context. A null date throws here, as getTime is called before formatting.
        return DateUtils.formatDateTime(SmartApplication.getInstance(), date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_YEAR
                | DateUtils.FORMAT_SHOW_TIME );
    }

    /**
     * Konverze Date na relativní datum
     * @param date Datum
     * @return relativní datum
     */
    public static String convertRelative(final Date date )
    {
        // Relative to the current moment, with seconds as the smallest unit, so a date a few
        // seconds old reads in seconds rather than as "0 minutes".
        return DateUtils.getRelativeTimeSpanString( date.getTime(), new Date().getTime(), DateUtils.SECOND_IN_MILLIS ).toString();
    }
}
