/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a reference table: column name to value, a String or a Number as given.
 */
public class ArefHTRow {
    private final Map<String, Object> values;

    public ArefHTRow(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public Object get(String column) {
        return values.get(column);
    }
}
