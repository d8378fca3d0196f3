package io.github.alvilor.fixyou.fix.commons;

import io.github.alvilor.fixyou.model.FixMessage;

/**
 * Receives each application message of the engine's sessions.
 */
public interface FixMessageListener {

    void onFixMessage(FixMessage fixMessage);
}
