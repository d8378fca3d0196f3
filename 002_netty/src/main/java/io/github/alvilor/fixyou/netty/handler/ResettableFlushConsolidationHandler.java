package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.Resettable;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.flush.FlushConsolidationHandler;

@ChannelHandler.Sharable
class ResettableFlushConsolidationHandler extends FlushConsolidationHandler implements Resettable {

    ResettableFlushConsolidationHandler() {
        super(FlushConsolidationHandler.DEFAULT_EXPLICIT_FLUSH_AFTER_FLUSHES, true);
    }

    /**
     * Gives each channel a FlushConsolidationHandler of its own in this one's place, as that handler
     * keeps the channel's context and flush counts.
     */
    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        ctx.pipeline().replace(this, ctx.name(), new FlushConsolidationHandler(FlushConsolidationHandler.DEFAULT_EXPLICIT_FLUSH_AFTER_FLUSHES, true));
    }

    @Override
    public void reset() {
        // holds no per-session state
    }
}
