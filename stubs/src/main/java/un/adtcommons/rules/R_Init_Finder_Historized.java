/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.adtcommons.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Initializes a finder on a historized table with a date field. The host's finder dialog, where
 * it runs, is not rebuilt.
 */
public class R_Init_Finder_Historized extends Rule {

    public R_Init_Finder_Historized(DataField dateField) {
    }

    public void apply(KernelEvent e) {
    }
}
