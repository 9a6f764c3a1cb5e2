/*
 * Posts work to the main thread's queue, optionally after a delay in milliseconds; a zero delay
 * still queues the runnable rather than running it at once.
 */
package mvvm;

import android.os.Handler;
import android.os.Looper;

public class Dispatcher {
    public static void runOnUIthread(Runnable runnable, long postDelay) {
        // post delayed
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, postDelay);
    }

    public static void runOnUIthread(Runnable runnable) {
        runOnUIthread(runnable, 0);
    }
}
