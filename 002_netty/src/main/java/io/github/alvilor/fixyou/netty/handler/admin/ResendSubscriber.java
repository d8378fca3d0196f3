/*
 * Pooled and reused across resends, so each use runs start, then accept once per stored message in
 * ascending MsgSeqNum order, then end. gapStart is the only state carried from one accept call to
 * the next. Whenever a stored message skips ahead of gapStart, or the range ends past it, the
 * skipped numbers are covered before anything later is written.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.ReferenceCountUtil;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Sends again the stored messages it is handed, in order: application messages with PossDupFlag and
 * their OrigSendingTime; administrative ones and missing numbers as SequenceReset-GapFill.
 */
class ResendSubscriber implements Consumer<FixMessage> {

    private static final Set<String> ADMINISTRATIVE_MESSAGE_TYPES = Set.of("0", "1", "2", "3", "4", "5", "A");

    private ChannelHandlerContext context;
    private ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool;
    /**
     * The first number not sent again yet.
     */
    private long gapStart;

    void start(ChannelHandlerContext context, ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool, long beginSeqNo) {
        this.context = context;
        this.fixMessageObjectPool = fixMessageObjectPool;
        gapStart = beginSeqNo;
    }

    @Override
    public void accept(FixMessage fixMessage) {
        // Messages of the listed types are not resent; their numbers stay in the gap that the next
        // application message or end fills.
        if (ADMINISTRATIVE_MESSAGE_TYPES.contains(String.valueOf(fixMessage.getCharSequenceValue(35)))) {
            return;
        }
        long seqNum = fixMessage.getLongValue(34);
        if (gapStart < seqNum) {
            sendGapFill(seqNum);
        }
        // Adds a reference because the write path releases the message once encoded, while the
        // store keeps its own.
        ReferenceCountUtil.retain(fixMessage);
        // With PossDupFlag Y, GenericHandler keeps this MsgSeqNum. Field 122 takes the stored
        // SendingTime before 52 is rewritten, and an existing 122 is kept.
        fixMessage.setCharSequenceValue(43, "Y");
        if (!fixMessage.isValueSet(122)) {
            fixMessage.setCharSequenceValue(122, fixMessage.getCharSequenceValue(52));
        }
        context.write(fixMessage);
        gapStart = seqNum + 1;
    }

    /**
     * Fills the gap up to endSeqNo, flushes, and lets go of the context.
     */
    void end(long endSeqNo) {
        // Example: begin 5 with stored 5 Heartbeat, 6 application and end 8. 5 is skipped, a
        // GapFill 34=5, 36=6 goes out, then 6. Here gapStart 7 <= 8 gives a GapFill 34=7, 36=9.
        if (gapStart <= endSeqNo) {
            sendGapFill(endSeqNo + 1);
        }
        context.flush();
        context = null;
        fixMessageObjectPool = null;
    }

    private void sendGapFill(long newSeqNo) {
        AbstractPoolableFixMessage gapFill = fixMessageObjectPool.get();
        gapFill.setCharSequenceValue(35, "4");
        gapFill.setLongValue(34, gapStart);
        gapFill.setCharSequenceValue(43, "Y");
        gapFill.setCharSequenceValue(123, "Y");
        gapFill.setLongValue(36, newSeqNo);
        context.write(gapFill);
    }
}
