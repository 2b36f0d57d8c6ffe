/*
 * Converts Locale values to and from JSON strings in underscore-separated form, reading a JSON
 * null as a null locale and writing a null locale as null.
 */
package unnamed;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends r94 {
    @Override
    public final Object /* Locale */ read(qu1 reader) {
        if (reader.peek() == uu1.NULL) {
            reader.nextNull();
            return null;
        } else {
            String localeStr = reader.nextString();
            // StringTokenizer treats consecutive underscores as one delimiter and never returns
            // empty tokens, so "en__X" yields country "X". Tokens after the third are ignored.
            StringTokenizer st = new StringTokenizer(localeStr, "_");
            String language = st.hasMoreElements() ? st.nextToken() : null;
            String country = st.hasMoreElements() ? st.nextToken() : null;
            String variant = st.hasMoreElements() ? st.nextToken() : null;
            // "en" builds new Locale("en"), "en_US" uses the two-argument constructor, and
            // "en_US_POSIX" uses all three parts.
            return country != null || variant != null ? (variant == null ? new Locale(language, country) : new Locale(language, country, variant)) : new Locale(language);
        }
    }

    @Override
    public final void write(av1 jsonWriter, Object /* Locale */ locale) {
        Locale loc = (Locale) locale;
        // Writes Locale.toString(), which for plain locales is the same underscore form that read
        // parses.
        jsonWriter.D(loc == null ? null : loc.toString());
    }
}
