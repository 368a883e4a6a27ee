/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The reference tables, in memory. Dates of validity are not kept: every row is valid at any date.
 */
public class ArefHTCompatible {
    private final Map<String, List<ArefHTRow>> tables = new HashMap<>();
    private final Set<Iterator<?>> open = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The host's part: adds a row to a table. */
    public void addRow(String table, Map<String, ?> values) {
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(new ArefHTRow(values));
    }

    /** The values of the column in the rows whose keyColumn holds the key. */
    public Iterator<?> find(String table, Date date, String column, String keyColumn, Object key) {
        return opened(rows(table, new String[] {keyColumn}, new Object[] {key}).map(row -> row.get(column)).iterator());
    }

    /** The rows holding each key in its key column. */
    public Iterator<?> find(String table, Date date, String[] keyColumns, Object[] keys) {
        return opened(rows(table, keyColumns, keys).iterator());
    }

    /** Releases an iterator that find handed out, as the host releases its cursor. */
    public void closeIterator(Iterator<?> iterator) {
        open.remove(iterator);
    }

    /** How many iterators find handed out that are not closed yet. */
    public int openIterators() {
        return open.size();
    }

    private Iterator<?> opened(Iterator<?> iterator) {
        open.add(iterator);
        return iterator;
    }

    private Stream<ArefHTRow> rows(String table, String[] keyColumns, Object[] keys) {
        return tables.getOrDefault(table, List.of()).stream().filter(row -> {
            for (int i = 0; i < keyColumns.length; i++) {
                if (!Objects.equals(row.get(keyColumns[i]), keys[i])) {
                    return false;
                }
            }
            return true;
        });
    }
}
