/*
 * Handles MsgType 0 (Heartbeat) by doing nothing, as a Heartbeat needs no answer.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.channel.ChannelHandlerContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Consumes a Heartbeat.
 */
@Singleton
class HeartbeatHandler implements AdministrativeMessageHandler {

    @Inject
    HeartbeatHandler() {
    }

    /**
     * Nothing is sent or stored, and the message is neither retained nor released here.
     */
    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
    }

    @Override
    public CharSequence supportedMessageType() {
        return "0";
    }
}
