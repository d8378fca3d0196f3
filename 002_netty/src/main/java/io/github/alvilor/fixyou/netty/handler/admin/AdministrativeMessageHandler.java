/*
 * Contract for a handler that names the one FIX message type it supports and processes such
 * messages on a Netty channel.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.channel.ChannelHandlerContext;

public interface AdministrativeMessageHandler {

    void handleMessage(FixMessage fixMessage, ChannelHandlerContext context);

    CharSequence supportedMessageType();
}
