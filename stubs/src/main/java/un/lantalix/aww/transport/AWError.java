/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.lantalix.aww.transport;

/**
 * An error that travels from the server to the client.
 */
public interface AWError {
    String getCode();

    String getDescription();
}
