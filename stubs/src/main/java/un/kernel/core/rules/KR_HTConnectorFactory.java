/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core.rules;

import java.util.Iterator;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.KDocument;
import un.kernel.core.VerifierDelegator;

/**
 * Rules that tie a code field to a reference table.
 */
public final class KR_HTConnectorFactory {

    private KR_HTConnectorFactory() {
    }

    /**
     * On verify, fills targetField from the targetColumn of the row whose keyColumn holds the
     * field's code. A blank code passes; a code no row holds is an error on the field. A target on
     * a list's model line stands for the same field of the line being verified.
     */
    public static Rule getHTConnectorRule(final KDocument document, final String table, int mode,
                                          final String keyColumn, final DataField targetField, final String targetColumn) {
        return new Rule() {
            public void apply(KernelEvent e) {
                DataField field = e.getDataField();
                String code = field.getString("").trim();
                if (code.isEmpty()) {
                    return;
                }
                ArefHTCompatible verifier = VerifierDelegator.getVerifier(document);
                Iterator<?> it = verifier.find(table, null, targetColumn, keyColumn, code);
                if (!it.hasNext()) {
                    verifier.closeIterator(it);
                    setError(field, "Unknown code " + code, KernelEventConstants.DATA_VERIFY);
                    return;
                }
                KNumberedSubDocument line = field.getSubDocument();
                DataField target = line != null && targetField.getSubDocument() != null
                    ? line.de(targetField.getName()) : targetField;
                target.tryToSetContent(it.next());
                verifier.closeIterator(it);
            }
        };
    }
}
