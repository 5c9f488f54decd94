/*
 * Tracks in-flight OkHttp calls grouped by a tag object, such as a screen, so they can all be
 * cancelled at once. Callers add a call when it starts and remove it when it ends, and the tag's
 * entry is dropped once its set empties or it is cancelled.
 */
package com.welveria.network.lifecycle;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class RequestManager {

    private static RequestManager instance = new RequestManager();

    public static RequestManager getInstance() {
        return instance;
    }

    /**
     * 界面(tag)与其未完成请求集合的映射表
     */
    private Map<Object, Set<Call>> requestsByTag = new HashMap<>();

    public void addRequest(Object tag, Call call) {
        Set<Call> callSet = requestsByTag.get(tag);
        if (callSet == null) {
            // Each tag's set is synchronized and is created with the first call added for that
            // tag; adding the same call twice keeps one entry.
            callSet = Collections.synchronizedSet(new HashSet<Call>());
            requestsByTag.put(tag, callSet);
        }
        callSet.add(call);
    }

    /**
     * 取消该tag下的所有请求并且将这条记录从映射表中移除，在界面销毁的时候调用，
     * 终止请求并释放对界面的引用
     *
     * @param tag
     */
    public void cancelAll(Object tag) {
        Set<Call> callSet = requestsByTag.get(tag);
        if (callSet != null && !callSet.isEmpty()) {
            for (Call call : callSet) {
                call.cancel();
            }
            callSet.clear();
        }
        // Runs even when no calls were found, so after cancelAll the map no longer refers to the
        // tag.
        removeTag(tag);
    }

    /**
     * 将这条记录从映射表中移除
     *
     * @param tag
     */
    public void removeTag(Object tag) {
        requestsByTag.remove(tag);
    }

    /**
     * 请求结束执行，从映射表中移除这条请求记录
     *
     * @param tag
     * @param call
     */
    public void removeRequest(Object tag, Call call) {
        Set<Call> callSet = requestsByTag.get(tag);
        if (callSet == null || callSet.isEmpty()) {
            return;
        }
        callSet.remove(call);
        if (callSet.isEmpty()) {
            removeTag(tag);
        }
    }

}
