/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A numbered list of lines, numbered from 1. Its de and ds reach the model line handed to the
 * document: rules registered there run for every line, those added later too.
 */
public class KNumberedSubDataSet extends DataSet {
    private final KNumberedSubDocument model;
    private final List<KNumberedSubDocument> lines = new ArrayList<>();

    public KNumberedSubDataSet(KNumberedSubDocument model) {
        this.model = model;
        model.parent = this;
        model.define_DataModel();
    }

    public int countDocuments() {
        return lines.size();
    }

    public KNumberedSubDocument getDocument(int rank) {
        return lines.get(rank - 1);
    }

    public KNumberedSubDocument at(int rank) {
        return getDocument(rank);
    }

    /** The host's part, and the rules': appends a new line. */
    public KNumberedSubDocument addDocument() {
        KNumberedSubDocument line;
        try {
            line = model.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        line.parent = this;
        line.define_DataModel();
        line.follow(model);
        lines.add(line);
        return line;
    }

    public void removeDocument(int rank) {
        lines.remove(rank - 1);
    }

    int rankOf(KNumberedSubDocument line) {
        return lines.indexOf(line) + 1;
    }

    @Override
    public DataField de(String name) {
        return model.de(name);
    }

    @Override
    public DataSet ds(String name) {
        return model.ds(name);
    }

    @Override
    void forEachField(Consumer<DataField> action) {
        model.forEachField(action);
        for (KNumberedSubDocument line : lines) {
            line.forEachField(action);
        }
    }
}
