/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

/**
 * The server's answer to a middle event.
 */
public class TransactionEvent {
    private final DataSet result;

    public TransactionEvent(DataSet result) {
        this.result = result;
    }

    public DataSet getResult() {
        return result;
    }
}
