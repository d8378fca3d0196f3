package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.Resettable;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.model.FixSpec;
import io.github.alvilor.fixyou.netty.handler.Handlers;
import io.github.alvilor.fixyou.netty.handler.SessionAwareChannelInboundHandler;
import io.github.alvilor.fixyou.session.MessageStore;
import io.github.alvilor.fixyou.session.SessionID;
import io.github.alvilor.fixyou.session.SessionState;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;

import java.util.Map;

import lombok.Getter;

/**
 * A session's state with its channel, its own handlers and its store.
 */
public class NettyHandlerAwareSessionState extends SessionState implements Resettable {

    @Getter
    private final MessageStore<FixMessage> messageStore;
    /**
     * Made once for the session and added again to each new channel of it.
     */
    private final Map<Handlers, ChannelHandler> handlers;
    @Getter
    private Channel channel;

    public NettyHandlerAwareSessionState(SessionID sessionId, FixSpec fixSpec, int heartbeatInterval, MessageStore<FixMessage> messageStore, Map<Handlers, ChannelHandler> handlers) {
        super(sessionId, fixSpec, heartbeatInterval);
        this.messageStore = messageStore;
        this.handlers = handlers;
    }

    /**
     * @return the state of the session bound to the context's channel, or null when none is bound
     */
    public static NettyHandlerAwareSessionState getForChannelContext(ChannelHandlerContext ctx) {
        ChannelHandler sessionHandler = ctx.pipeline().get(Handlers.SESSION.name());
        return sessionHandler == null ? null : ((SessionAwareChannelInboundHandler) sessionHandler).getSessionState();
    }

    /**
     * Binds this session to the channel: adds the session's handlers and the validators to its pipeline.
     */
    public void bind(Channel channel, ChannelHandler beforeSessionMessageValidatorHandler, ChannelHandler afterSessionMessageValidatorHandler) {
        this.channel = channel;
        ChannelPipeline pipeline = channel.pipeline();
        pipeline.addFirst(Handlers.FLUSH_CONSOLIDATION.name(), handlers.get(Handlers.FLUSH_CONSOLIDATION));
        pipeline.addAfter(Handlers.MESSAGE_ENCODER.name(), Handlers.MESSAGE_STORE.name(), handlers.get(Handlers.MESSAGE_STORE));
        pipeline.addAfter(Handlers.MESSAGE_DECODER.name(), Handlers.BEFORE_SESSION_MESSAGE_VALIDATOR.name(), beforeSessionMessageValidatorHandler);
        pipeline.addAfter(Handlers.BEFORE_SESSION_MESSAGE_VALIDATOR.name(), Handlers.SESSION.name(), new SessionHandler());
        pipeline.addAfter(Handlers.SESSION.name(), Handlers.AFTER_SESSION_MESSAGE_VALIDATOR.name(), afterSessionMessageValidatorHandler);
    }

    /**
     * Starts both sequence numbers at 1 again and resets the session's handlers, emptying its store.
     */
    @Override
    public void reset() {
        setNextIncomingSeqNum(1);
        setNextOutgoingSeqNum(1);
        handlers.values().forEach(handler -> ((Resettable) handler).reset());
    }

    private class SessionHandler extends ChannelInboundHandlerAdapter implements SessionAwareChannelInboundHandler {

        @Override
        public NettyHandlerAwareSessionState getSessionState() {
            return NettyHandlerAwareSessionState.this;
        }
    }
}
