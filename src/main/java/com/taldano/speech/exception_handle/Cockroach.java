/*
 * Holds one static ExceptionHandler, set by the first install call; later calls return without
 * changing anything. After install, exceptions from main-thread message handling and uncaught
 * exceptions from other threads both reach that handler, together with the thread they came from.
 */
package com.taldano.speech.exception_handle;

import android.os.Handler;
import android.os.Looper;

/**
 * 拦截未捕获的异常：主线程在 Looper.loop() 外层捕获后继续循环，其他线程交给默认处理器，都转给 ExceptionHandler。
 */
public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;

        // The posted runnable runs inside the main looper and starts a nested Looper.loop(). An
        // exception from any message escapes that inner loop into the catch, and the while loop
        // then starts looping again, so the main thread keeps dispatching.
        new Handler(Looper.getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    if (e instanceof QuitCockroachException) {
                        // Returning ends the runnable and hands control back to the outer loop
                        // that dispatched it.
                        return;
                    }
                    if (sExceptionHandler != null) {
                        sExceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });

        // Replaces any earlier default handler. A thread reported here still ends; only the report
        // is redirected.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (sExceptionHandler != null) {
                sExceptionHandler.handlerException(t, e);
            }
        });
    }
}
