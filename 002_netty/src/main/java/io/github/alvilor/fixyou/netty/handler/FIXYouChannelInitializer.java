/*
 * Builds each new channel's base pipeline in this order: framing, encoder, generic handler,
 * decoder, admin routing, listener invoker. Binding a session later adds flush consolidation at
 * the head, the message store after the encoder, and the validators and session handler after the
 * decoder. The encoder that orders fields by FixSpec is used only when the configuration has one.
 */
package io.github.alvilor.fixyou.netty.handler;

import dagger.Lazy;

import io.github.alvilor.fixyou.FIXYouConfiguration;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import static io.github.alvilor.fixyou.netty.handler.SimplifiedMessageDecoder.SOH;

/**
 * Lays down a new channel's pipeline; binding a session to the channel adds the rest.
 */
@Singleton
public class FIXYouChannelInitializer extends ChannelInitializer<Channel> {

    private final FIXYouConfiguration fixYouConfiguration;
    @Inject
    GenericHandler genericHandler;
    @Inject
    AdminMessagesHandler adminMessagesHandler;
    @Inject
    SimplifiedMessageDecoder simplifiedMessageDecoder;
    /**
     * Lazy, so only the encoder that initChannel picks is ever built.
     */
    @Inject
    Lazy<FixSpecOrderedMessageEncoder> fixSpecOrderedMessageEncoder;
    @Inject
    Lazy<UnorderedMessageEncoder> unorderedMessageEncoder;
    @Inject
    @NamedHandler(Handlers.LISTENER_INVOKER)
    ChannelHandler fixMessageListenerInvokingHandler;

    @Inject
    FIXYouChannelInitializer(FIXYouConfiguration fixYouConfiguration) {
        this.fixYouConfiguration = fixYouConfiguration;
    }

    @Override
    protected void initChannel(Channel channel) {
        // The names from Handlers are the anchors that bind uses for addAfter, so renaming or
        // removing an entry here breaks binding a session.
        channel.pipeline()
                .addLast(Handlers.FRAMING.name(), new FrameDecoder())
                .addLast(Handlers.MESSAGE_ENCODER.name(), fixYouConfiguration.getFixSpec() != null ? fixSpecOrderedMessageEncoder.get() : unorderedMessageEncoder.get())
                .addLast(Handlers.GENERIC.name(), genericHandler)
                .addLast(Handlers.MESSAGE_DECODER.name(), simplifiedMessageDecoder)
                .addLast(Handlers.ADMIN_MESSAGES.name(), adminMessagesHandler)
                .addLast(Handlers.LISTENER_INVOKER.name(), fixMessageListenerInvokingHandler);
    }

    /**
     * Cuts the byte stream after each 10=nnn&lt;SOH&gt;. One per channel.
     */
    private static final class FrameDecoder extends ByteToMessageDecoder {

        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            // The check i + 3 < writerIndex means all four bytes SOH, '1', '0', '=' can be read
            // before they are compared.
            for (int i = in.readerIndex(); i + 3 < in.writerIndex(); i++) {
                if (in.getByte(i) == SOH && in.getByte(i + 1) == '1' && in.getByte(i + 2) == '0' && in.getByte(i + 3) == '=') {
                    // Finds the SOH that ends the checksum field. For example, with the reader
                    // index at 0 and that SOH at index 57, the slice is 58 bytes.
                    int end = in.indexOf(i + 4, in.writerIndex(), SOH);
                    if (end >= 0) {
                        // readRetainedSlice moves the reader index past the frame and returns a
                        // retained view without copying bytes, so the next handler owns the
                        // reference.
                        out.add(in.readRetainedSlice(end + 1 - in.readerIndex()));
                    }
                    // Returns after one frame, or when the checksum's SOH has not arrived yet.
                    // ByteToMessageDecoder calls decode again while frames keep coming out and
                    // keeps unread bytes for the next read.
                    return;
                }
            }
        }
    }
}
