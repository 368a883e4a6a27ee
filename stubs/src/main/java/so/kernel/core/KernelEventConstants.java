/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

/**
 * The host's own event numbers; the documents' custom events start at 1024.
 */
public interface KernelEventConstants {
    int DOCUMENT_INIT = 1;
    int DATA_VERIFY = 2;
    int DOCUMENT_VERIFY = 3;
}
