/*
 * Handles MsgType 3 by logging only: it sends nothing back and leaves the session state as it is.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.channel.ChannelHandlerContext;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * Logs a Reject's RefSeqNum (45) and Text (58).
 */
@Singleton
@Slf4j
class RejectHandler implements AdministrativeMessageHandler {

    @Inject
    RejectHandler() {
    }

    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
        // Both values are read as character sequences and passed straight to the log placeholders.
        log.warn("Reject received for MsgSeqNum {}: {}", fixMessage.getCharSequenceValue(45), fixMessage.getCharSequenceValue(58));
    }

    @Override
    public CharSequence supportedMessageType() {
        return "3";
    }
}
