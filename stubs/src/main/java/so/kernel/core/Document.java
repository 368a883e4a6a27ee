/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A document: the root data set, with the rules registered on it for document events.
 */
public class Document extends DataSet {
    private final List<EventStack.Entry> rules = new ArrayList<>();

    public void addRule(Rule rule, int eventType) {
        addRule(rule, eventType, EventStack.NO_PRIORITY);
    }

    /** Rules with a priority run after the others, the lowest priority first. */
    public void addRule(Rule rule, int eventType, int priority) {
        rules.add(new EventStack.Entry(rule, eventType, priority));
    }

    /** The host's part: raises an event number, or DOCUMENT_INIT or DOCUMENT_VERIFY, on the document. */
    public void raise(int eventType) {
        EventStack.raise(rules, eventType, this);
    }
}
