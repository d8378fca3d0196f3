/*
 * Answers an incoming TestRequest (35=1) by turning the same message object into a Heartbeat
 * (35=0) and writing it back, so its TestReqID (112) goes out again without being copied.
 */
package io.github.alvilor.fixyou.netty.handler.admin;

import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.channel.ChannelHandlerContext;
import io.netty.util.ReferenceCountUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers a TestRequest with a Heartbeat carrying the same TestReqID (112).
 */
@Singleton
class TestRequestHandler implements AdministrativeMessageHandler {

    @Inject
    TestRequestHandler() {
    }

    @Override
    public void handleMessage(FixMessage fixMessage, ChannelHandlerContext context) {
        // The write takes over one reference to the message, so retaining first leaves the
        // caller's own reference valid for its later release.
        ReferenceCountUtil.retain(fixMessage);
        fixMessage.setCharSequenceValue(35, "0");
        context.writeAndFlush(fixMessage);
    }

    @Override
    public CharSequence supportedMessageType() {
        return "1";
    }
}
