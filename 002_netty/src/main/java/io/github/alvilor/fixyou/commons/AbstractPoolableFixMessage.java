package io.github.alvilor.fixyou.commons;

import io.github.alvilor.fixyou.commons.memory.Region;
import io.github.alvilor.fixyou.commons.pool.ObjectPool;
import io.github.alvilor.fixyou.model.FixMessage;
import io.netty.buffer.ByteBuf;
import io.netty.util.AbstractReferenceCounted;
import io.netty.util.ReferenceCounted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.US_ASCII;

/**
 * The message that the pools hold. Its values' bytes lie in Regions taken from the region pool. When
 * its reference count reaches 0 it gives its Regions back and returns itself to its pool, so whoever
 * keeps or re-sends a message it did not create calls {@link #retain()} first.
 */
public abstract class AbstractPoolableFixMessage extends AbstractReferenceCounted implements FixMessage {

    private final ObjectPool<Region> regionPool;
    private final List<Region> regions = new ArrayList<>();
    /**
     * Keeps the order in which fields were first set: the unordered encoder writes in it.
     */
    private final Map<Integer, Value> values = new LinkedHashMap<>();
    /**
     * Bytes used in the last region.
     */
    private int used;

    protected AbstractPoolableFixMessage(ObjectPool<Region> regionPool) {
        this.regionPool = regionPool;
    }

    protected abstract void returnToPool();

    @Override
    public boolean isValueSet(int fieldNumber) {
        return values.containsKey(fieldNumber);
    }

    @Override
    public CharSequence getCharSequenceValue(int fieldNumber) {
        Value value = values.get(fieldNumber);
        return value == null ? null : new String(value.region.getBytes(), value.offset, value.length, US_ASCII);
    }

    @Override
    public char getCharValue(int fieldNumber) {
        Value value = values.get(fieldNumber);
        return value == null || value.length == 0 ? 0 : (char) value.region.getBytes()[value.offset];
    }

    @Override
    public long getLongValue(int fieldNumber) {
        CharSequence value = getCharSequenceValue(fieldNumber);
        return value == null ? 0 : Long.parseLong(value.toString());
    }

    @Override
    public void setCharSequenceValue(int fieldNumber, CharSequence value) {
        Value target = allocate(fieldNumber, value.length());
        for (int i = 0; i < target.length; i++) {
            target.region.getBytes()[target.offset + i] = (byte) value.charAt(i);
        }
    }

    @Override
    public void setLongValue(int fieldNumber, long value) {
        setCharSequenceValue(fieldNumber, Long.toString(value));
    }

    public void setValue(int fieldNumber, ByteBuf source, int index, int length) {
        Value target = allocate(fieldNumber, length);
        source.getBytes(index, target.region.getBytes(), target.offset, length);
    }

    public void writeValue(int fieldNumber, ByteBuf out) {
        Value value = values.get(fieldNumber);
        out.writeBytes(value.region.getBytes(), value.offset, value.length);
    }

    /**
     * @return the numbers of the fields set, in the order they were first set
     */
    public Set<Integer> getFieldNumbers() {
        return Collections.unmodifiableSet(values.keySet());
    }

    private Value allocate(int fieldNumber, int length) {
        if (regions.isEmpty() || used + length > regions.get(regions.size() - 1).getBytes().length) {
            regions.add(regionPool.get());
            used = 0;
        }
        Value value = new Value(regions.get(regions.size() - 1), used, length);
        used += length;
        values.put(fieldNumber, value);
        return value;
    }

    @Override
    protected void deallocate() {
        regions.forEach(regionPool::returnObject);
        regions.clear();
        values.clear();
        setRefCnt(1);
        returnToPool();
    }

    @Override
    public ReferenceCounted touch(Object hint) {
        return this;
    }

    private record Value(Region region, int offset, int length) {
    }
}
