/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One value of a document, with its original value, its enabled state and its rules.
 */
public class DataField implements MessageDestination {
    String name;
    DataSet parent;
    final List<EventStack.Entry> rules = new ArrayList<>();
    private Object content;
    private Object original;
    private boolean enabled = true;
    private String humanName;
    private Finder finder;

    public String getName() {
        return name;
    }

    public String getString(String defaultValue) {
        return content == null ? defaultValue : content.toString();
    }

    public double getDouble(double defaultValue) {
        if (content instanceof Number) {
            return ((Number) content).doubleValue();
        }
        try {
            return Double.parseDouble(getString("").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(boolean defaultValue) {
        return content == null ? defaultValue : Boolean.parseBoolean(content.toString());
    }

    public Object getContent() {
        return content;
    }

    public String getContentString() {
        return getString(null);
    }

    public Object getOriginalContent() {
        return original;
    }

    public void setString(String value) {
        content = value;
    }

    public void setDouble(double value) {
        content = value;
    }

    public void setInteger(int value) {
        content = value;
    }

    public void tryToSetContent(Object value) {
        content = value;
    }

    public void tryToSetOriginalContent(Object value) {
        content = value;
        original = value;
    }

    public void changeOriginalContent() {
        original = content;
    }

    public void copyFrom(DataField other) {
        content = other.content;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The stand-in keeps any content as given, dates included. */
    public void setDateType() {
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getHumanName() {
        return humanName != null ? humanName : name;
    }

    public Document getDocument() {
        return parent == null ? null : parent.getDocument();
    }

    /** The list line holding this field, or null outside a list. */
    public KNumberedSubDocument getSubDocument() {
        DataSet set = parent;
        while (set != null && !(set instanceof KNumberedSubDocument)) {
            set = set.parent;
        }
        return (KNumberedSubDocument) set;
    }

    public void addRule(Rule rule, int eventType) {
        rules.add(new EventStack.Entry(rule, eventType, EventStack.NO_PRIORITY));
    }

    public void setAttachedFinder(String view, String key, String humanName) {
        finder = new Finder(view, key, humanName);
    }

    public Finder getAttachedFinder() {
        return finder;
    }

    /** The host's part: a user enters the value, and the field's DATA_VERIFY rules run. */
    public void enter(Object value) {
        content = value;
        EventStack.raise(rules, KernelEventConstants.DATA_VERIFY, this);
    }

    /** The errors that the rules left on this field. */
    public List<String> getErrors() {
        return EventStack.errorsOf(this);
    }

    public List<DataField> getFields() {
        return List.of(this);
    }
}
