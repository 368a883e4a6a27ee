/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.kernel.core;

/**
 * The host's settings.
 */
public final class PropertyLoader {

    private PropertyLoader() {
    }

    /** The stand-in plays the desktop client, not the web one. */
    public static boolean isSOWeb() {
        return false;
    }
}
