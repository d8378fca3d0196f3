/*
 * Handles an incoming SequenceReset (35=4) by moving the session's next expected incoming
 * MsgSeqNum to the NewSeqNo (36) it carries; the handler keeps no state of its own and writes the
 * number to the session state found through the channel context.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.netty.channel.ChannelHandlerContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes NewSeqNo (36) the next expected incoming number.
 */
@Singleton
class SequenceResetGapFillModeHandler implements AdministrativeMessageHandler {

    @Inject
    SequenceResetGapFillModeHandler() {
    }

    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
        // Example: with 2 expected, a reset carrying 36=5 makes 34=5 the next number accepted.
        NettyHandlerAwareSessionState.getForChannelContext(context).setNextIncomingSeqNum(fixMessage.getLongValue(36));
    }

    @Override
    public CharSequence supportedMessageType() {
        return "4";
    }
}
