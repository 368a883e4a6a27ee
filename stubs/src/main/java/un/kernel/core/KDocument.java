/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.Document;
import so.kernel.core.Finder;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;

/**
 * A document that the host builds through its define_* hooks, under a started operation.
 */
public class KDocument extends Document {
    private AbstractOperation startedOperation;

    /** The host knows the document by its name; the stand-in has no use for it. */
    public KDocument(String name) {
    }

    public DataField key(String name) {
        return add(name);
    }

    public KNumberedSubDataSet numberedItm(String name, KNumberedSubDocument line) {
        return attach(name, new KNumberedSubDataSet(line));
    }

    /** Every table the host was given is reachable in the stand-in: nothing to record. */
    public void defineHistorizedTable(String table, String eventName) {
    }

    public void define_Finder(Finder finder) {
    }

    public AbstractOperation getStartedOperation() {
        return startedOperation;
    }

    /** Sends the event and its data to the server side and returns its answer. */
    public TransactionEvent applyMiddleEvent(int eventId, DataSet data) {
        return MiddleServer.serve(this, eventId, data);
    }

    public void define_DataModel() {
    }

    public void define_CrossImplHTModel() {
    }

    public void define_ClientBusinessRule() {
    }

    public void define_FinderModel() {
    }

    /** The host's part: builds the document under the operation, without initializing it. */
    public void start(String operationName) {
        startedOperation = new AbstractOperation(operationName) {
        };
        define_DataModel();
        define_CrossImplHTModel();
        define_ClientBusinessRule();
        define_FinderModel();
    }

    /** The host's part: builds the document under the operation, then raises DOCUMENT_INIT. */
    public void open(String operationName) {
        start(operationName);
        raise(KernelEventConstants.DOCUMENT_INIT);
    }
}
