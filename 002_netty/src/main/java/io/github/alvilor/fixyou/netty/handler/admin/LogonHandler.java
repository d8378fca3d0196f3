/*
 * Handles Logon (MsgType A) in one of two ways. On an unbound channel it looks up the session by
 * the Logon's ids and closes the channel if none is registered or authentication fails. Otherwise
 * it optionally resets the session, binds it to the channel with the two validator handlers,
 * records the next incoming number and sends a Logon back. On a channel that already has session
 * state, it only records the next incoming number.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.fix.commons.Authenticator;
import io.github.alvilor.fixyou.model.FixMessage;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.github.alvilor.fixyou.netty.handler.Handlers;
import io.github.alvilor.fixyou.netty.handler.NamedHandler;
import io.github.alvilor.fixyou.session.SessionID;
import io.github.alvilor.fixyou.session.SessionRegistry;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;

import java.time.Clock;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * On a channel with no session, binds the Logon's session to the channel and answers the Logon. On a
 * channel already bound (an initiator's), the Logon is the answer to its own.
 */
@Singleton
class LogonHandler implements AdministrativeMessageHandler {

    private final Authenticator authenticator;
    private final SessionRegistry sessionRegistry;
    /**
     * Shared validator handlers, handed to bind along with the channel.
     */
    private final ChannelHandler beforeSessionMessageValidatorHandler;
    private final ChannelHandler afterSessionMessageValidatorHandler;
    private final ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool;

    @Inject
    LogonHandler(Authenticator authenticator, SessionRegistry sessionRegistry,
                 @NamedHandler(Handlers.BEFORE_SESSION_MESSAGE_VALIDATOR) ChannelHandler beforeSessionMessageValidatorHandler,
                 @NamedHandler(Handlers.AFTER_SESSION_MESSAGE_VALIDATOR) ChannelHandler afterSessionMessageValidatorHandler,
                 ObjectPool<? extends AbstractPoolableFixMessage> fixMessageObjectPool, Clock clock) {
        this.authenticator = authenticator;
        this.sessionRegistry = sessionRegistry;
        this.beforeSessionMessageValidatorHandler = beforeSessionMessageValidatorHandler;
        this.afterSessionMessageValidatorHandler = afterSessionMessageValidatorHandler;
        this.fixMessageObjectPool = fixMessageObjectPool;
    }

    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
        NettyHandlerAwareSessionState sessionState = NettyHandlerAwareSessionState.getForChannelContext(context);
        if (sessionState != null) {
            // Example: a Logon answer with 34=1 makes the next expected incoming number 2.
            sessionState.setNextIncomingSeqNum(fixMessage.getLongValue(34) + 1);
            return;
        }
        // the Logon's sender is this session's target
        SessionID sessionId = new SessionID(String.valueOf(fixMessage.getCharSequenceValue(8)),
                String.valueOf(fixMessage.getCharSequenceValue(56)), String.valueOf(fixMessage.getCharSequenceValue(49)));
        // Example: a Logon with 49=CLIENT and 56=SERVER looks up sender SERVER, target CLIENT; a
        // null field value becomes the string "null" through String.valueOf.
        sessionState = sessionRegistry.getSessionState(sessionId);
        if (sessionState == null || !authenticator.authenticate(fixMessage)) {
            // The channel is closed without any reply, whether the session is unknown or
            // authentication fails.
            context.close();
            return;
        }
        boolean resetSeqNum = fixMessage.getCharValue(141) == 'Y';
        if (resetSeqNum) {
            // The reset runs before bind and before the incoming number is set below, so both of
            // those start from the reset state.
            sessionState.reset();
        }
        sessionState.bind(context.channel(), beforeSessionMessageValidatorHandler, afterSessionMessageValidatorHandler);
        sessionState.setNextIncomingSeqNum(fixMessage.getLongValue(34) + 1);
        AbstractPoolableFixMessage logon = fixMessageObjectPool.get();
        logon.setCharSequenceValue(35, "A");
        // The reply carries EncryptMethod 98=0, HeartBtInt 108 echoed from the Logon, and 141=Y
        // only when the Logon asked for a reset. Header fields are left to the outbound handlers.
        logon.setLongValue(98, 0);
        logon.setLongValue(108, fixMessage.getLongValue(108));
        if (resetSeqNum) {
            logon.setCharSequenceValue(141, "Y");
        }
        context.writeAndFlush(logon);
    }

    @Override
    public CharSequence supportedMessageType() {
        return "A";
    }
}
