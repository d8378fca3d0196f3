/*
 * Serves a ResendRequest by borrowing a ResendSubscriber and pointing it at this channel. It then
 * feeds the subscriber the session's stored messages for the requested range and returns it to the
 * pool. The order start, forEachMessage, end, returnObject matters: end fills the last gap,
 * flushes and clears the channel before the subscriber can be reused.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.netty.channel.ChannelHandlerContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends again the stored messages from BeginSeqNo (7) to EndSeqNo (16, 0 = up to the last sent).
 */
@Singleton
class ResendRequestHandler implements AdministrativeMessageHandler {

    private final ObjectPool<ResendSubscriber> fixMessageSubscriberPool;
    private final ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool;

    @Inject
    @SuppressWarnings({"unchecked", "rawtypes"})
    ResendRequestHandler(ObjectPool fixMessageSubscriberPool, ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool) {
        this.fixMessageSubscriberPool = fixMessageSubscriberPool;
        this.fixMessageObjectPool = fixMessageObjectPool;
    }

    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
        NettyHandlerAwareSessionState sessionState = NettyHandlerAwareSessionState.getForChannelContext(context);
        long beginSeqNo = fixMessage.getLongValue(7);
        // Example: with next outgoing at 11, a request 7=5, 16=0 covers 5 to 10; a nonzero 16 is
        // used as given.
        long endSeqNo = fixMessage.getLongValue(16) == 0 ? sessionState.getNextOutgoingSeqNum() - 1 : fixMessage.getLongValue(16);
        ResendSubscriber subscriber = fixMessageSubscriberPool.get();
        subscriber.start(context, fixMessageObjectPool, beginSeqNo);
        // The subscriber relies on the store calling it in ascending MsgSeqNum order within the
        // range.
        sessionState.getMessageStore().forEachMessage(sessionState.getSessionId(), beginSeqNo, endSeqNo, subscriber);
        subscriber.end(endSeqNo);
        fixMessageSubscriberPool.returnObject(subscriber);
    }

    @Override
    public CharSequence supportedMessageType() {
        return "2";
    }
}
