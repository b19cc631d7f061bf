/*
 * Lazily creates one shared pool of three daemon threads, all named shoot-pool, for background
 * work such as upload passes.
 */
package com.dorritor.shoot.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Describe: 共用线程池（固定3条线程）
 */
public class ThreadPoolManager {

    private static ThreadPoolManager manager;
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "shoot-pool");
        // Daemon threads do not keep the JVM alive after the other threads end.
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized ThreadPoolManager getInstance() {
        if (manager == null) {
            manager = new ThreadPoolManager();
        }
        return manager;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
