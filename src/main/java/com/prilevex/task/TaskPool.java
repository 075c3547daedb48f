/*
 * Provides one shared task pool, created on first request, that runs submitted tasks on background
 * threads.
 */
package com.prilevex.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务池：在主线程之外执行任务
 */
public class TaskPool {
    /**
     * 并发任务池
     */
    private static TaskPool concurrent;

    /**
     * 执行任务的线程池
     */
    private final ExecutorService executor;

    private TaskPool(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * 获取并发执行任务的任务池
     * @return 任务池
     */
    public static synchronized TaskPool obtainConcurrent() {
        if (concurrent == null)
            concurrent = new TaskPool(Executors.newCachedThreadPool());
        return concurrent;
    }

    /**
     * 添加任务，任务在后台线程中执行
     * @param task 任务
     */
    public void addTask(Runnable task) {
        // The call returns at once, and the task runs later on a pool thread.
        executor.execute(task);
    }
}
