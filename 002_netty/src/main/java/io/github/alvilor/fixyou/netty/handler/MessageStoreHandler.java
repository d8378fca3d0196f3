package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.Resettable;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.github.alvilor.fixyou.session.MessageStore;
import io.github.alvilor.fixyou.session.SessionID;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import lombok.extern.slf4j.Slf4j;

@ChannelHandler.Sharable
@Slf4j
class MessageStoreHandler extends ChannelOutboundHandlerAdapter implements Resettable {

    private final SessionID sessionID;
    private final MessageStore<FixMessage> messageStore;

    MessageStoreHandler(SessionID sessionId, MessageStore<FixMessage> messageStore) {
        sessionID = sessionId;
        this.messageStore = messageStore;
    }

    @Override
    public void write(final ChannelHandlerContext ctx, final Object msg, final ChannelPromise promise) throws Exception {
        NettyHandlerAwareSessionState sessionState = NettyHandlerAwareSessionState.getForChannelContext(ctx);
        if (sessionState != null && msg instanceof FixMessage) {
            FixMessage fixMessage = (FixMessage) msg;
            // 34 is the MsgSeqNum tag
            messageStore.storeMessage(sessionState.getSessionId(), fixMessage.getLongValue(34), fixMessage);
        } else {
            log.warn("Either session cannot be found or handler is in wrong place(expecting to get FixMessage but got {})", msg);
        }
        // Runs in both branches, so later handlers see every write whether it was stored or not.
        ctx.write(msg, promise);
    }

    @Override
    public void reset() {
        messageStore.reset(sessionID);
    }
}
