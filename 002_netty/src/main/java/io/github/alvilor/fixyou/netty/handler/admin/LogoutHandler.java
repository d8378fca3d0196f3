/*
 * Answers a Logout by writing the received Logout message back, then closes the channel once that
 * write completes.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.ReferenceCountUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers a Logout with a Logout, then closes the channel.
 */
@Singleton
class LogoutHandler implements AdministrativeMessageHandler {

    @Inject
    LogoutHandler() {
    }

    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
        // Adds one reference for the write path, which releases the message once it is encoded, so
        // the caller's reference stays counted.
        ReferenceCountUtil.retain(fixMessage);
        context.writeAndFlush(fixMessage).addListener(ChannelFutureListener.CLOSE);
    }

    @Override
    public CharSequence supportedMessageType() {
        return "5";
    }
}
