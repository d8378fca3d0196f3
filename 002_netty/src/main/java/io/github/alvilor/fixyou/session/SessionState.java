/*
 * Holds a session's fixed settings and its two MsgSeqNum counters, both starting at 1 and changed
 * through the generated setters; Lombok generates a getter for every field.
 */
package io.github.alvilor.fixyou.session;

import io.github.alvilor.fixyou.model.FixSpec;

import lombok.Getter;
import lombok.Setter;

@Getter
public class SessionState {

    private final SessionID sessionId;
    private final FixSpec fixSpec;
    private final int heartbeatInterval;
    @Setter
    private long nextIncomingSeqNum = 1;
    @Setter
    private long nextOutgoingSeqNum = 1;

    public SessionState(SessionID sessionId, FixSpec fixSpec, int heartbeatInterval) {
        this.sessionId = sessionId;
        this.fixSpec = fixSpec;
        this.heartbeatInterval = heartbeatInterval;
    }
}
