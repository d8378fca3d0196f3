/*
 * Chooses the field order for outgoing messages from the channel's session FixSpec, and changes
 * nothing of the unordered encoder except its fieldOrder hook. Header order comes first, then body
 * order, each keeping only the fields the message has set. Fields the spec does not list follow in
 * the message's own order.
 */
package io.github.alvilor.fixyou.netty.handler;

import io.github.alvilor.fixyou.commons.AbstractPoolableFixMessage;
import io.github.alvilor.fixyou.model.FixSpec;
import io.github.alvilor.fixyou.netty.NettyHandlerAwareSessionState;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes the fields in the session's FixSpec header then body order, then any set field the spec lacks.
 */
@ChannelHandler.Sharable
@Singleton
class FixSpecOrderedMessageEncoder extends UnorderedMessageEncoder {

    @Inject
    FixSpecOrderedMessageEncoder() {
    }

    @Override
    Iterable<Integer> fieldOrder(ChannelHandlerContext ctx, AbstractPoolableFixMessage fixMessage) {
        FixSpec fixSpec = NettyHandlerAwareSessionState.getForChannelContext(ctx).getFixSpec();
        // A LinkedHashSet keeps first insertion order and drops repeats, so the final addAll
        // appends only fields not yet placed. Example: header order 35,49, body order 58, and a
        // message that set 1,58,35 in that order give 35,58,1, with 49 left out because it is
        // unset.
        Set<Integer> order = new LinkedHashSet<>();
        addSetFields(fixSpec.getHeaderFieldsOrder(), fixMessage, order);
        addSetFields(fixSpec.getBodyFieldsOrder(), fixMessage, order);
        order.addAll(fixMessage.getFieldNumbers());
        return order;
    }

    private static void addSetFields(int[] fieldNumbers, AbstractPoolableFixMessage fixMessage, Set<Integer> order) {
        for (int fieldNumber : fieldNumbers) {
            if (fixMessage.isValueSet(fieldNumber)) {
                order.add(fieldNumber);
            }
        }
    }
}
