/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.KDocument;

/**
 * Rules that set the date at which a reference table is read.
 */
public final class KR_HTSetDateFactory {

    private KR_HTSetDateFactory() {
    }

    /** The stand-in's tables keep no dates of validity, so the rule has nothing to set. */
    public static Rule getSetDateRule(KDocument document, String table, DataField field) {
        return new Rule() {
            public void apply(KernelEvent e) {
            }
        };
    }
}
