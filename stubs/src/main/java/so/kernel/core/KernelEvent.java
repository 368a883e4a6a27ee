/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

/**
 * The event a rule runs for: raised on a field or on a document.
 */
public class KernelEvent {
    private final Object source;

    KernelEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public DataField getDataField() {
        return source instanceof DataField ? (DataField) source : null;
    }

    /** The data set holding the field, or the document itself. */
    public DataSet getData() {
        return source instanceof DataField ? ((DataField) source).parent : (DataSet) source;
    }
}
