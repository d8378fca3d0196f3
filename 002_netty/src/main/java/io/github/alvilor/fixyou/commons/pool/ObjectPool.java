package io.github.alvilor.fixyou.commons.pool;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.function.Function;

/**
 * Thread safe. Hands out a pooled object, or a new one when none is left, and keeps at most
 * {@code size} returned ones.
 */
public class ObjectPool<T> {

    private final ArrayBlockingQueue<T> objects;
    private final Function<ObjectPool<T>, T> factory;

    /**
     * @param factory makes a new object for this pool
     */
    public ObjectPool(int size, Function<ObjectPool<T>, T> factory) {
        objects = new ArrayBlockingQueue<>(size);
        this.factory = factory;
    }

    public T get() {
        T object = objects.poll();
        return object != null ? object : factory.apply(this);
    }

    public void returnObject(T object) {
        objects.offer(object);
    }
}
