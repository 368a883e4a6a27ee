/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A business rule that the host runs on the events it is registered for.
 */
public abstract class Rule {

    public abstract void apply(KernelEvent e);

    public void setError(MessageDestination destination, String message) {
        setError(destination, message, destination, KernelEventConstants.DATA_VERIFY);
    }

    public void setError(MessageDestination destination, String message, int eventType) {
        setError(destination, message, destination, eventType);
    }

    /** The error shows on the destination until an event is raised on it or on a cleanCheck field. */
    public void setError(MessageDestination destination, String message, MessageDestination cleanCheck, int eventType) {
        EventStack.record(destination, message, cleanCheck);
    }

    public MessageDestination getList(MessageDestination[] destinations) {
        List<DataField> fields = new ArrayList<>();
        for (MessageDestination destination : destinations) {
            fields.addAll(destination.getFields());
        }
        return () -> fields;
    }
}
