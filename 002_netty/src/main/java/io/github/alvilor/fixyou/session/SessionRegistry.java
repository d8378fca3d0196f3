package io.github.alvilor.fixyou.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sessions the engine serves.
 */
public class SessionRegistry {

    private final Map<SessionID, SessionState> sessionStates = new ConcurrentHashMap<>();

    public void register(SessionState sessionState) {
        sessionStates.put(sessionState.getSessionId(), sessionState);
    }

    /**
     * @return the session's state, or null when the session is not registered
     */
    @SuppressWarnings("unchecked")
    public <T extends SessionState> T getSessionState(SessionID sessionId) {
        return (T) sessionStates.get(sessionId);
    }
}
