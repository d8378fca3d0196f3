package io.github.alvilor.fixyou.netty;

import io.github.alvilor.fixyou.fix.commons.FixMessageListener;
import io.netty.channel.Channel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equals and hashCode include the channel, so setting the channel changes the hash.
 */
@ToString
@EqualsAndHashCode
public abstract class AbstractNettyAwareFixMessageListener implements FixMessageListener {

    @Getter
    @Setter
    private Channel channel;
}
