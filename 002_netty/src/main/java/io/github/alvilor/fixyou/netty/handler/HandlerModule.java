/*
 * Provides the three shared inbound handlers that surround session handling. The first checks that
 * the standard header fields are present. The second checks MsgSeqNum and SendingTime against the
 * channel's session state, and the third hands messages to the application listener. A validator
 * that stops a message answers through its own context with an administrative message taken from
 * the shared pool, and releases the inbound message because nothing further on will. Both
 * validators use the same Reject builder.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.Module;
import dagger.Provides;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.fix.commons.FixMessageListener;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.AbstractNettyAwareFixMessageListener;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;

import javax.inject.Singleton;

@Module
public class HandlerModule {

    /**
     * Checked in this order; the first one missing is the one named in the Reject.
     */
    private static final int[] STANDARD_HEADER_FIELDS = {8, 35, 49, 56, 34, 52};
    /**
     * Largest allowed distance between SendingTime and the local clock, in either direction.
     */
    private static final Duration SENDING_TIME_ACCURACY = Duration.ofSeconds(120);

    /**
     * A message lacking a standard header field gets a Reject and goes no further.
     */
    @Provides
    @Singleton
    @NamedHandler(Handlers.BEFORE_SESSION_MESSAGE_VALIDATOR)
    static ChannelHandler provideBeforeSessionHandlerMessageValidatorHandler(ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool) {
        return new SharableInboundHandler() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                FixMessage fixMessage = (FixMessage) msg;
                for (int fieldNumber : STANDARD_HEADER_FIELDS) {
                    if (!fixMessage.isValueSet(fieldNumber)) {
                        reject(ctx, fixMessageObjectPool, fixMessage, "Required tag missing: " + fieldNumber);
                        // Released here because the message is not passed on. Example: a message
                        // missing both 56 and 34 is rejected as "Required tag missing: 56",
                        // without RefSeqNum since 34 is unset.
                        ReferenceCountUtil.release(msg);
                        return;
                    }
                }
                ctx.fireChannelRead(msg);
            }
        };
    }

    /**
     * Checks MsgSeqNum against the session's next incoming number, and SendingTime against the clock.
     */
    @Provides
    @Singleton
    @NamedHandler(Handlers.AFTER_SESSION_MESSAGE_VALIDATOR)
    static ChannelHandler provideAfterSessionHandlerMessageValidatorHandler(Clock clock, ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool) {
        return new SharableInboundHandler() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                FixMessage fixMessage = (FixMessage) msg;
                NettyHandlerAwareSessionState sessionState = NettyHandlerAwareSessionState.getForChannelContext(ctx);
                long expected = sessionState.getNextIncomingSeqNum();
                long received = fixMessage.getLongValue(34);
                // On a gap, this asks for everything from the expected number on (EndSeqNo 0) and
                // drops the message. Example: expecting 10 and receiving 14 sends 7=10, 16=0.
                if (received > expected) {
                    AbstractPoolableFixMessage resendRequest = fixMessageObjectPool.get();
                    resendRequest.setCharSequenceValue(35, "2");
                    resendRequest.setLongValue(7, expected);
                    resendRequest.setLongValue(16, 0);
                    ctx.writeAndFlush(resendRequest);
                    ReferenceCountUtil.release(msg);
                } else if (received < expected) {
                    // A number below the expected one is tolerated only with PossDupFlag Y, and
                    // that message is dropped quietly. Otherwise a Logout with the reason goes
                    // out, and the channel closes once it is written.
                    if (fixMessage.getCharValue(43) != 'Y') {
                        AbstractPoolableFixMessage logout = fixMessageObjectPool.get();
                        logout.setCharSequenceValue(35, "5");
                        logout.setCharSequenceValue(58, "MsgSeqNum too low, expecting " + expected + " but received " + received);
                        ctx.writeAndFlush(logout).addListener(ChannelFutureListener.CLOSE);
                    }
                    ReferenceCountUtil.release(msg);
                } else {
                    // The number is counted before the time check, so a message rejected for
                    // SendingTime still uses up its number.
                    sessionState.setNextIncomingSeqNum(expected + 1);
                    Instant sendingTime = GenericHandler.SENDING_TIME_FORMAT.parse(fixMessage.getCharSequenceValue(52), Instant::from);
                    // Example: a SendingTime 121 seconds behind or ahead of the clock is rejected;
                    // exactly 120 seconds passes, since compareTo returns 0.
                    if (Duration.between(sendingTime, clock.instant()).abs().compareTo(SENDING_TIME_ACCURACY) > 0) {
                        reject(ctx, fixMessageObjectPool, fixMessage, "SendingTime accuracy problem");
                        ReferenceCountUtil.release(msg);
                    } else {
                        ctx.fireChannelRead(msg);
                    }
                }
            }
        };
    }

    /**
     * Hands each application message to the listener, telling a netty aware listener its channel first.
     */
    @Provides
    @Singleton
    @NamedHandler(Handlers.LISTENER_INVOKER)
    static ChannelHandler provideFixMessageListenerInvoker(FixMessageListener fixMessageListener, FIXYouConfiguration configuration, ObjectPool<Region> regionPool) {
        return new SharableInboundHandler() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                // The listener is one instance for all channels, so its channel is set again
                // before every message.
                if (fixMessageListener instanceof AbstractNettyAwareFixMessageListener nettyAwareListener) {
                    nettyAwareListener.setChannel(ctx.channel());
                }
                try {
                    fixMessageListener.onFixMessage((FixMessage) msg);
                } finally {
                    // Released even if the listener throws; a listener that keeps the message
                    // beyond this call must retain it.
                    ReferenceCountUtil.release(msg);
                }
            }
        };
    }

    private static void reject(ChannelHandlerContext ctx, ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool, FixMessage rejected, String text) {
        // Builds a Reject (35=3) carrying RefSeqNum 45 from the rejected MsgSeqNum when there is
        // one, and the reason in Text 58. The header fields are left to the outbound handlers.
        AbstractPoolableFixMessage reject = fixMessageObjectPool.get();
        reject.setCharSequenceValue(35, "3");
        if (rejected.isValueSet(34)) {
            reject.setLongValue(45, rejected.getLongValue(34));
        }
        reject.setCharSequenceValue(58, text);
        ctx.writeAndFlush(reject);
    }

    /**
     * One instance serves every channel.
     */
    @ChannelHandler.Sharable
    private static class SharableInboundHandler extends ChannelInboundHandlerAdapter {
    }
}
