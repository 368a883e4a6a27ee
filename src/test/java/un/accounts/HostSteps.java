package un.accounts;

import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;

/**
 * The host's steps that the document tests repeat: reaching a field by its path, and filling
 * fields as stored data, without raising their rules.
 */
public final class HostSteps {

    private HostSteps() {
    }

    /** The field at a path such as "TRA/CMP/COD". */
    public static DataField field(DataSet set, String path) {
        String[] names = path.split("/");
        for (int i = 0; i < names.length - 1; i++) {
            set = set.ds(names[i]);
        }
        return set.de(names[names.length - 1]);
    }

    /** Sets pairs of path and value. */
    public static void fill(DataSet set, Object... pathsAndValues) {
        for (int i = 0; i < pathsAndValues.length; i += 2) {
            field(set, (String) pathsAndValues[i]).tryToSetContent(pathsAndValues[i + 1]);
        }
    }

    /** Appends a line to the list and fills it. */
    public static KNumberedSubDocument line(DataSet document, String list, Object... pathsAndValues) {
        KNumberedSubDocument line = ((KNumberedSubDataSet) document.ds(list)).addDocument();
        fill(line, pathsAndValues);
        return line;
    }
}
