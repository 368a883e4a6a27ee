/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message texts by key.
 */
public final class IntlObj {

    private IntlObj() {
    }

    /** The bundle's text for the key; the key itself when no bundle or entry is on the class path. */
    public static String createMessage(String bundle, String key) {
        try {
            return ResourceBundle.getBundle(bundle).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
