/*
 * Decodes one complete frame into a pooled message. It walks the frame as tag=value pairs
 * separated by SOH and stores each value against its numeric tag, without checking which tags
 * appear. It keeps no per-channel state, so one instance serves all channels.
 */
package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns one framed message into a pooled message holding every tag=value as received.
 */
@ChannelHandler.Sharable
@Singleton
class SimplifiedMessageDecoder extends MessageToMessageDecoder<ByteBuf> {

    static final byte SOH = 1;

    private final ObjectPool<? extends AbstractPoolableFixMessage> fixMessagePool;

    @Inject
    SimplifiedMessageDecoder(ObjectPool<? extends AbstractPoolableFixMessage> fixMessagePool) {
        this.fixMessagePool = fixMessagePool;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf frame, List<Object> out) {
        AbstractPoolableFixMessage fixMessage = fixMessagePool.get();
        int index = frame.readerIndex();
        while (index < frame.writerIndex()) {
            int fieldNumber = 0;
            // Builds the tag from its ASCII digits up to '=': for 34 it goes 3, then 3*10+4=34.
            for (byte b = frame.getByte(index++); b != '='; b = frame.getByte(index++)) {
                fieldNumber = fieldNumber * 10 + b - '0';
            }
            int end = frame.indexOf(index, frame.writerIndex(), SOH);
            fixMessage.setValue(fieldNumber, frame, index, end - index);
            // Moves past the SOH, so the loop expects the frame to end right after a SOH.
            index = end + 1;
        }
        out.add(fixMessage);
    }
}
