/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

import java.util.List;

/**
 * Where an error is shown: one field, or a group of them.
 */
public interface MessageDestination {
    List<DataField> getFields();
}
