/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.util;

import java.util.Locale;

import so.kernel.core.Document;

/**
 * The client's locale.
 */
public final class AWClientTranslator {

    private AWClientTranslator() {
    }

    /** Gives the document LNG and LCT fields: the client's language and country. */
    public static void setLocale(Document document) {
        document.add("LNG").setString(Locale.getDefault().getLanguage());
        document.add("LCT").setString(Locale.getDefault().getCountry());
    }
}
