/*
 * Holds two process-wide thread pools, created on the first getInstance call. One is a general
 * pool for execute; the other is a single-thread pool for executeSerial, which runs tasks one at a
 * time in submission order. remove and removeSerial take a task out of its pool's queue only while
 * it is still waiting. All four task methods ignore null.
 */
package com.valrovel.baseutils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private int corePoolSize=5;
    private int maxPoolSize=Runtime.getRuntime().availableProcessors()*2+1;
    private long keepAliveTime=30;
    private TimeUnit timeUnit=TimeUnit.MINUTES;

    /**
     * The queue is unbounded, so once the core threads are busy, new tasks wait in it rather than
     * adding threads. DiscardPolicy drops rejected tasks silently.
     */
    private ThreadPoolExecutor mPool=new ThreadPoolExecutor(corePoolSize,maxPoolSize,keepAliveTime, timeUnit,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(5, "mPool-"),
            new ThreadPoolExecutor.DiscardPolicy());

    private ThreadPoolExecutor sPool=new ThreadPoolExecutor(1,1,keepAliveTime, timeUnit,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(5, "sPool-"),
            new ThreadPoolExecutor.DiscardPolicy());

    private static class SingletonHolder {
        static ThreadPoolManager instance = new ThreadPoolManager();
    }

    public static ThreadPoolManager getInstance(){
     return SingletonHolder.instance;
    }

    /**
     * Runs the task on the shared pool
     */
    public void execute(Runnable runnable) {
        if (runnable != null) {
            mPool.execute(runnable);
        }
    }

    public void executeSerial(Runnable runnable) {
        if (runnable != null) {
            sPool.execute(runnable);
        }
    }
    public void remove(Runnable runnable) {
        if (runnable != null) {
            mPool.remove(runnable);
        }
    }
    public void removeSerial(Runnable runnable) {
        if (runnable != null) {
            sPool.remove(runnable);
        }
    }

    private ThreadPoolManager() {
    }

    private static class NamedThreadFactory implements ThreadFactory {
        /**
         * Shared by all factories, so pool numbers are global. mPool is initialized first and gets
         * 1, sPool gets 2, giving names like mPool-1-t-1 and sPool-2-t-1.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;
        private final int priority;

        NamedThreadFactory(int priority, String name) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = name + poolNumber.getAndIncrement() + "-t-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the size to the VM. Threads are forced non-daemon and given
            // priority 5, the normal priority.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setPriority(priority);
            return t;
        }
    }

}
