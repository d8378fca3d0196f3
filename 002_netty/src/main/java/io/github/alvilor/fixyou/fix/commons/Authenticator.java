package io.github.alvilor.fixyou.fix.commons;

import io.github.alvilor.fixyou.model.FixMessage;

/**
 * Decides whether a Logon of a registered session is accepted.
 */
public interface Authenticator {

    boolean authenticate(FixMessage logon);
}
