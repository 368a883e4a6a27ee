/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

/**
 * An error on a field left empty.
 */
public class KR_DataMandatory extends Rule {
    private static final KR_DataMandatory INSTANCE = new KR_DataMandatory();

    public static KR_DataMandatory sharedInstance() {
        return INSTANCE;
    }

    public void apply(KernelEvent e) {
        DataField field = e.getDataField();
        if (field != null && field.getString("").trim().isEmpty()) {
            setError(field, field.getHumanName() + " is mandatory", KernelEventConstants.DATA_VERIFY);
        }
    }
}
