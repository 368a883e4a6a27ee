/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package un.asyref.sharedUtils;

import java.util.Date;

/**
 * The server's time; the stand-in server runs on this machine.
 */
public final class AWTimeUtil {

    private AWTimeUtil() {
    }

    public static Date getServerTime() {
        return new Date();
    }
}
