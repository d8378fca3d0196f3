package io.github.alvilor.fixyou.session;

import java.util.function.Consumer;

/**
 * The messages a session has sent, by MsgSeqNum.
 */
public interface MessageStore<T> {

    void storeMessage(SessionID sessionId, long seqNum, T message);

    /**
     * Hands the stored messages from {@code fromSeqNum} to {@code toSeqNum}, both included, in order to
     * the subscriber.
     */
    void forEachMessage(SessionID sessionId, long fromSeqNum, long toSeqNum, Consumer<T> subscriber);

    void reset(SessionID sessionId);
}
