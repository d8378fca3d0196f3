/*
 * Dagger injects the set of administrative handlers, and the constructor keys them by their
 * message type string so that tag 35 selects one. One instance serves every channel. Messages it
 * consumes are released here; unhandled ones go on down the pipeline still holding their
 * reference, so the next handler must release them.
 */
package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.github.alvilor.fixyou.netty.handler.admin.AdministrativeMessageHandler;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands each administrative message to the handler of its type and passes the others on. On a
 * channel with no session, anything but a Logon closes the channel.
 */
@ChannelHandler.Sharable
@Singleton
class AdminMessagesHandler extends ChannelInboundHandlerAdapter {

    private final Map<String, AdministrativeMessageHandler> handlers = new HashMap<>();

    @Inject
    AdminMessagesHandler(Set<AdministrativeMessageHandler> administrativeMessageHandlers) {
        // Keys are Strings so they match the String built from tag 35. If two handlers share a
        // type, only one of them is kept in the map.
        administrativeMessageHandlers.forEach(handler -> handlers.put(handler.supportedMessageType().toString(), handler));
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        FixMessage fixMessage = (FixMessage) msg;
        // String.valueOf turns a missing tag 35 into "null", which matches no handler; on a
        // channel with no session it closes the channel.
        String messageType = String.valueOf(fixMessage.getCharSequenceValue(35));
        AdministrativeMessageHandler handler = handlers.get(messageType);
        // The session check comes first, so until a Logon binds a session, every type other than
        // "A", handled or not, closes the channel.
        if (NettyHandlerAwareSessionState.getForChannelContext(ctx) == null && !"A".equals(messageType)) {
            ReferenceCountUtil.release(msg);
            ctx.close();
        } else if (handler != null) {
            try {
                // The finally block releases the message even if the handler throws; a handler
                // that keeps the message must retain it first.
                handler.handleMessage(fixMessage, ctx);
            } finally {
                ReferenceCountUtil.release(msg);
            }
        } else {
            // Ownership of the reference passes downstream to the next inbound handler.
            ctx.fireChannelRead(msg);
        }
    }
}
