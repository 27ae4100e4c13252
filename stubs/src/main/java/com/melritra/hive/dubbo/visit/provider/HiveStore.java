package com.melritra.hive.dubbo.visit.provider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;

import org.springframework.util.SerializationUtils;

/**
 * Stand-in for the hive system's storage: records kept in this JVM by id (ids from 1 up). A
 * record goes in and comes out as a copy, so that what a caller does to its object afterwards
 * does not change what is kept, as over a real remote call.
 */
class HiveStore<T extends Serializable> {

    private final Map<Integer, T> records = new ConcurrentSkipListMap<>();

    private final AtomicInteger ids = new AtomicInteger();

    private final Function<T, Integer> idOf;

    HiveStore(Function<T, Integer> idOf) {
        this.idOf = idOf;
    }

    /**
     * Keeps a new record under the next id, given to the kept copy; returns the id.
     */
    synchronized Integer insert(T record, BiConsumer<T, Integer> setId) {
        T kept = copy(record);
        Integer id = ids.incrementAndGet();
        setId.accept(kept, id);
        records.put(id, kept);
        return id;
    }

    /**
     * Writes the non-null properties of the record over the kept one of the same id, as an update
     * by id does; false when no record has that id.
     */
    synchronized boolean update(T record) {
        T kept = records.get(idOf.apply(record));
        if (kept == null) {
            return false;
        }
        BeanUtil.copyProperties(copy(record), kept, CopyOptions.create().ignoreNullValue());
        return true;
    }

    T get(Integer id) {
        return id == null ? null : copy(records.get(id));
    }

    List<T> find(Predicate<T> filter) {
        return records.values().stream().filter(filter).map(this::copy).collect(Collectors.toList());
    }

    /**
     * The newest (highest id) record that passes the filter, or null.
     */
    T newest(Predicate<T> filter) {
        return records.values().stream().filter(filter)
                .max(Comparator.comparing(idOf)).map(this::copy).orElse(null);
    }

    void change(Integer id, Consumer<T> change) {
        T kept = id == null ? null : records.get(id);
        if (kept != null) {
            change.accept(kept);
        }
    }

    void remove(Predicate<T> filter) {
        new ArrayList<>(records.values()).stream().filter(filter).map(idOf).forEach(records::remove);
    }

    @SuppressWarnings("unchecked")
    private T copy(T record) {
        return record == null ? null : (T) SerializationUtils.deserialize(SerializationUtils.serialize(record));
    }
}
