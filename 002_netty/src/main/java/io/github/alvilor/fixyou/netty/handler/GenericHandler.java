package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.github.alvilor.fixyou.session.SessionID;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import java.time.Clock;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fills each outgoing message's header from the channel's session.
 */
@ChannelHandler.Sharable
@Singleton
class GenericHandler extends ChannelOutboundHandlerAdapter {

    /**
     * Seconds-only UTC timestamp; the after-session validator parses incoming SendingTime with
     * this same pattern.
     */
    static final DateTimeFormatter SENDING_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd-HH:mm:ss").withZone(ZoneOffset.UTC);

    private final Clock clock;

    @Inject
    GenericHandler(Clock clock) {
        this.clock = clock;
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
        NettyHandlerAwareSessionState sessionState = NettyHandlerAwareSessionState.getForChannelContext(ctx);
        if (sessionState != null && msg instanceof FixMessage fixMessage) {
            SessionID sessionId = sessionState.getSessionId();
            fixMessage.setCharSequenceValue(8, sessionId.getBeginString());
            fixMessage.setCharSequenceValue(49, sessionId.getSenderCompID());
            fixMessage.setCharSequenceValue(56, sessionId.getTargetCompID());
            // a resent message (PossDupFlag 43=Y) keeps its MsgSeqNum
            if (fixMessage.getCharValue(43) != 'Y') {
                // Takes the number, then advances the counter: with next at 7 the message gets
                // 34=7 and next becomes 8.
                fixMessage.setLongValue(34, sessionState.getNextOutgoingSeqNum());
                sessionState.setNextOutgoingSeqNum(sessionState.getNextOutgoingSeqNum() + 1);
            }
            // SendingTime is rewritten on every message, resends included, so a resend's first
            // send time survives only in 122, which ResendSubscriber fills before writing.
            fixMessage.setCharSequenceValue(52, SENDING_TIME_FORMAT.format(clock.instant()));
        }
        ctx.write(msg, promise);
    }
}
