/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core;

/**
 * Hands the documents the host's reference tables.
 */
public final class VerifierDelegator {
    private static final ArefHTCompatible VERIFIER = new ArefHTCompatible();

    private VerifierDelegator() {
    }

    public static ArefHTCompatible getVerifier(KDocument document) {
        return VERIFIER;
    }

    public static ArefHTRow getRow(Object row) {
        return (ArefHTRow) row;
    }
}
