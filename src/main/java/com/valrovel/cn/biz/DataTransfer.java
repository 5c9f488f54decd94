/*
 * Keeps one process-wide map from string keys to softly referenced objects, so one screen can hand
 * data to another. Callers reach the single instance through get(), store with put and read with
 * getData. The garbage collector may clear any value under memory pressure, so getData can return
 * null even after a put.
 */
package com.valrovel.cn.biz;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据传输
 */
public class DataTransfer {

    // 用软引用持有数据
    private Map<String, SoftReference<?>> dataMap = new HashMap<>();

    private static DataTransfer instance;

    public static DataTransfer get() {
        if (instance == null) {
            synchronized (DataTransfer.class) {
                if (instance == null) {
                    instance = new DataTransfer();
                }
            }
        }
        return instance;
    }

    //获取
    @Nullable
    public Object getData(@Nullable String key) {
        Reference<?> reference = dataMap.get(key);
        // A key that was never put and a value the collector has already cleared both give null,
        // so callers cannot tell the two apart.
        return reference == null ? null : reference.get();
    }

    //put
    public void put(@Nullable String key, @Nullable Object model) {
        dataMap.put(key, new SoftReference<>(model));
    }

    //删除
    @Nullable
    public Reference<?> remove(@Nullable String key) {
        // Returns the SoftReference wrapper rather than the stored object; call get() on it for
        // the value, which may itself be null.
        return dataMap.remove(key);
    }

    //移除所有
    public void removeAll() {
        dataMap.clear();
    }
}
