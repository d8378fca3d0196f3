/*
 * Serializes a pooled message to FIX wire bytes. The body goes into a temporary buffer first,
 * because BodyLength (9) must precede it and equals its byte count. Then 8 and 9 are written to
 * the output, the body is copied after them, and the checksum is summed over everything written.
 * Subclasses change only fieldOrder.
 */
package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.inject.Inject;
import javax.inject.Singleton;

import static io.github.alvilor.fixyou.netty.handler.SimplifiedMessageDecoder.SOH;
import static java.nio.charset.StandardCharsets.US_ASCII;

/**
 * Writes 8, 9=BodyLength, 35, the other fields in the order they were set, then 10=CheckSum. 9 and
 * 10 are always computed.
 */
@ChannelHandler.Sharable
@Singleton
class UnorderedMessageEncoder extends MessageToByteEncoder<AbstractPoolableFixMessage> {

    @Inject
    UnorderedMessageEncoder() {
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, AbstractPoolableFixMessage fixMessage, ByteBuf out) {
        ByteBuf body = ctx.alloc().buffer();
        try {
            writeField(fixMessage, 35, body);
            for (int fieldNumber : fieldOrder(ctx, fixMessage)) {
                // 8, 9, 35 and 10 are written by encode itself, so they are skipped whatever
                // fieldOrder returns.
                if (fieldNumber != 8 && fieldNumber != 9 && fieldNumber != 35 && fieldNumber != 10) {
                    writeField(fixMessage, fieldNumber, body);
                }
            }
            int start = out.writerIndex();
            writeField(fixMessage, 8, out);
            // Example: a body of just "35=0" plus SOH is 5 bytes, giving "9=5".
            out.writeCharSequence("9=" + body.readableBytes(), US_ASCII);
            out.writeByte(SOH).writeBytes(body);
            int checkSum = 0;
            for (int i = start; i < out.writerIndex(); i++) {
                checkSum += out.getByte(i) & 0xFF;
            }
            // Sum of every byte from 8= through the SOH before 10, modulo 256, in three digits: a
            // sum of 1234 gives "10=210", a sum of 261 gives "10=005".
            out.writeCharSequence(String.format("10=%03d", checkSum % 256), US_ASCII);
            out.writeByte(SOH);
        } finally {
            body.release();
        }
    }

    /**
     * @return the numbers of the fields to write, in order
     */
    Iterable<Integer> fieldOrder(ChannelHandlerContext ctx, AbstractPoolableFixMessage fixMessage) {
        return fixMessage.getFieldNumbers();
    }

    private static void writeField(AbstractPoolableFixMessage fixMessage, int fieldNumber, ByteBuf out) {
        out.writeCharSequence(fieldNumber + "=", US_ASCII);
        fixMessage.writeValue(fieldNumber, out);
        out.writeByte(SOH);
    }
}
