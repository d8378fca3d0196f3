/*
 * Keeps sent messages per session in a map sorted by MsgSeqNum, so a resend can replay a range in
 * order. Each stored message gets an extra reference, which is dropped when the same number is
 * stored again or the session is reset; forEachMessage hands messages out without touching their
 * counts.
 */
package io.github.alvilor.fixyou.session;

import io.netty.util.ReferenceCountUtil;

import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Consumer;

/**
 * Retains what it stores and releases it when replaced or reset. A subscriber may store while it is
 * handed messages.
 */
public class InMemoryMessageStore<T> implements MessageStore<T> {

    /**
     * Concurrent maps on both levels let forEachMessage walk a live submap while a subscriber
     * stores into the same session, without a ConcurrentModificationException.
     */
    private final Map<SessionID, NavigableMap<Long, T>> messages = new ConcurrentHashMap<>();

    @Override
    public void storeMessage(SessionID sessionId, long seqNum, T message) {
        // put returns the message it replaced, or null for a new number; example: storing 34=3
        // twice releases the first message once.
        T previous = messages.computeIfAbsent(sessionId, id -> new ConcurrentSkipListMap<>()).put(seqNum, ReferenceCountUtil.retain(message));
        // ReferenceCountUtil.release does nothing for null or for objects that are not reference
        // counted.
        ReferenceCountUtil.release(previous);
    }

    @Override
    public void forEachMessage(SessionID sessionId, long fromSeqNum, long toSeqNum, Consumer<T> subscriber) {
        NavigableMap<Long, T> sessionMessages = messages.get(sessionId);
        if (sessionMessages != null) {
            // Both bounds are included; example: with 1, 2 and 3 stored, 2 to 4 hands 2 and 3. A
            // session with nothing stored hands nothing.
            sessionMessages.subMap(fromSeqNum, true, toSeqNum, true).values().forEach(subscriber);
        }
    }

    @Override
    public void reset(SessionID sessionId) {
        // Removing the session's map first means later stores start a fresh map, and each old
        // message then loses the store's reference once.
        NavigableMap<Long, T> sessionMessages = messages.remove(sessionId);
        if (sessionMessages != null) {
            sessionMessages.values().forEach(ReferenceCountUtil::release);
        }
    }
}
