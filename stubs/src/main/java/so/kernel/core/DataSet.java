/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A named group of fields and nested data sets, kept in memory.
 */
public class DataSet {
    final Map<String, Object> children = new LinkedHashMap<>();
    DataSet parent;

    public DataField add(String name) {
        DataField field = new DataField();
        field.name = name;
        field.parent = this;
        children.put(name, field);
        return field;
    }

    public DataSet seg(String name) {
        return attach(name, new DataSet());
    }

    protected <T extends DataSet> T attach(String name, T set) {
        set.parent = this;
        children.put(name, set);
        return set;
    }

    /** The field of that name, or null when none was added. */
    public DataField de(String name) {
        Object child = children.get(name);
        return child instanceof DataField ? (DataField) child : null;
    }

    public DataSet ds(String name) {
        Object child = children.get(name);
        return child instanceof DataSet ? (DataSet) child : null;
    }

    public void setEnabled(boolean enabled) {
        forEachField(field -> field.setEnabled(enabled));
    }

    public void changeOriginalContent() {
        forEachField(DataField::changeOriginalContent);
    }

    public Document getDocument() {
        DataSet set = this;
        while (set != null && !(set instanceof Document)) {
            set = set.parent;
        }
        return (Document) set;
    }

    void forEachField(Consumer<DataField> action) {
        for (Object child : children.values()) {
            if (child instanceof DataField) {
                action.accept((DataField) child);
            } else {
                ((DataSet) child).forEachField(action);
            }
        }
    }

    /** A new list line takes the rules and enabled states of the list's model line. */
    void follow(DataSet model) {
        for (Map.Entry<String, Object> child : children.entrySet()) {
            Object twin = model.children.get(child.getKey());
            if (child.getValue() instanceof DataField && twin instanceof DataField) {
                DataField field = (DataField) child.getValue();
                field.rules.addAll(((DataField) twin).rules);
                field.setEnabled(((DataField) twin).isEnabled());
            } else if (child.getValue() instanceof DataSet && twin instanceof DataSet) {
                ((DataSet) child.getValue()).follow((DataSet) twin);
            }
        }
    }
}
