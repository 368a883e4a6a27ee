/*
 * Stand-in for the host kernel, which no registry serves: written from this project's calls alone.
 */
package so.kernel.core;

/**
 * A finder: the view the host searches, its key and its title. The host's search dialog, and the
 * rules that run when it opens, are not rebuilt: the stand-in only takes the description.
 */
public class Finder {

    public Finder(String view, String key, String humanName) {
    }

    public void addRule(Rule rule) {
    }
}
