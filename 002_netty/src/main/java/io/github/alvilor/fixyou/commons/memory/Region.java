package io.github.alvilor.fixyou.commons.memory;

import lombok.Getter;

/**
 * A fixed-size block of bytes.
 */
@Getter
public class Region {

    private final byte[] bytes;

    public Region(int size) {
        bytes = new byte[size];
    }
}
