/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

/**
 * One line of a numbered list. Each line is a new instance of the line class, which declares its
 * fields in define_DataModel.
 */
public class KNumberedSubDocument extends DataSet {

    public void define_DataModel() {
    }

    /** The line's number, from 1. */
    public int getRankOfDocument() {
        return ((KNumberedSubDataSet) parent).rankOf(this);
    }
}
