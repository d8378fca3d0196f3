/*
 * Inbound Netty handler contract that also exposes the NettyHandlerAwareSessionState it works
 * with.
 */
package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.netty.channel.ChannelInboundHandler;

public interface SessionAwareChannelInboundHandler extends ChannelInboundHandler {

    NettyHandlerAwareSessionState getSessionState();
}
