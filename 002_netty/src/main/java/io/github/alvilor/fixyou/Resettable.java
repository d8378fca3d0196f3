/*
 * Session state and per-session handlers implement this so that resetting a session also clears
 * them.
 */
package io.github.alvilor.fixyou;

public interface Resettable {

    void reset();
}
