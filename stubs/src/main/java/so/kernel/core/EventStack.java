/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs the rules of an event and keeps the errors they set.
 */
public final class EventStack {
    static final int NO_PRIORITY = Integer.MIN_VALUE;

    static final class Entry {
        final Rule rule;
        final int eventType;
        final int priority;

        Entry(Rule rule, int eventType, int priority) {
            this.rule = rule;
            this.eventType = eventType;
            this.priority = priority;
        }
    }

    private static final class Message {
        final Object origin;
        final String text;
        final List<DataField> shownOn;
        final List<DataField> clearedBy;

        Message(Object origin, String text, List<DataField> shownOn, List<DataField> clearedBy) {
            this.origin = origin;
            this.text = text;
            this.shownOn = shownOn;
            this.clearedBy = clearedBy;
        }
    }

    private static final Deque<Object> SOURCES = new ArrayDeque<>();
    private static final List<Message> MESSAGES = new ArrayList<>();

    private EventStack() {
    }

    /** The stand-in host imports no documents. */
    public static boolean isImporting() {
        return false;
    }

    /**
     * Clears the errors that an earlier run of this source's event set, or that name the source,
     * then runs the rules of the event type in order, those with a priority last.
     */
    static void raise(List<Entry> rules, int eventType, Object source) {
        MESSAGES.removeIf(m -> m.origin == source || m.clearedBy.contains(source));
        List<Entry> due = new ArrayList<>();
        for (Entry entry : rules) {
            if (entry.eventType == eventType) {
                due.add(entry);
            }
        }
        due.sort(Comparator.comparingInt(entry -> entry.priority));
        SOURCES.push(source);
        try {
            for (Entry entry : due) {
                entry.rule.apply(new KernelEvent(source));
            }
        } finally {
            SOURCES.pop();
        }
    }

    static void record(MessageDestination destination, String text, MessageDestination cleanCheck) {
        List<DataField> clearedBy = new ArrayList<>(cleanCheck.getFields());
        clearedBy.addAll(destination.getFields());
        MESSAGES.add(new Message(SOURCES.peek(), text, destination.getFields(), clearedBy));
    }

    static List<String> errorsOf(DataField field) {
        return MESSAGES.stream().filter(m -> m.shownOn.contains(field)).map(m -> m.text).collect(Collectors.toList());
    }
}
