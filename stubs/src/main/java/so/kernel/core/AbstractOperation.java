/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

/**
 * The operation a document was opened under, such as "New" or "Pay".
 */
public abstract class AbstractOperation {
    private final String name;

    protected AbstractOperation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
