/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.globalConfig.util;

import java.math.BigDecimal;

import so.kernel.core.DataField;

/**
 * Numbers read from fields in the configured formats.
 */
public final class GlobalConfigUtilities {

    private GlobalConfigUtilities() {
    }

    /** The field's number as a BigDecimal; the default when it is empty or not a number. */
    public static BigDecimal getBigDecimal(DataField field, String format, BigDecimal defaultValue) {
        Object content = field == null ? null : field.getContent();
        if (content instanceof BigDecimal) {
            return (BigDecimal) content;
        }
        try {
            return content == null ? defaultValue : new BigDecimal(content.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
