/*
 * Runs posted Command objects either on one background HandlerThread or on the main thread, and
 * offers a static wait and notify handshake so a caller can block until another thread signals a
 * response. The single instance is created when the class loads, and its constructor starts the
 * thread before making both handlers. Commands posted to one handler run one at a time in posting
 * order.
 */
package cz.obroria.smartterminallibrary.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

public class NativeRuntime extends HandlerThread {
    private static final String TAG = "NativeRuntime";
    private static NativeRuntime sInstance = new NativeRuntime();
    private Handler uiRunHandler;
    private Handler nativeRunHandler;
    private static Object responseLock = new Object();
    /**
     * Shared by all callers: set by continueThread and cleared by waitForResponse after each wait,
     * so a signal sent before the wait is consumed by the next wait.
     */
    private static boolean responded = false;

    public static  NativeRuntime getInstance()
    {
        if (sInstance == null) {
            sInstance = new NativeRuntime();
        }
        return sInstance;
    }

    protected NativeRuntime() {
        super(TAG);

        start();
        // getLooper waits for the thread's looper, so the handlers exist before the first command.
        nativeRunHandler = new Handler(getLooper());
        uiRunHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * timeout is in seconds; zero or below waits until signalled, while a positive timeout waits
     * once and returns on the signal, the timeout or a spurious wakeup, clearing the flag in every
     * case except interruption.
     */
    public  static void waitForResponse(int timeout)
    {
        try {
            Log.d(TAG,"Wait for Timeout:"+timeout);
            synchronized (responseLock) {
                if(timeout == 0 || timeout < 0)
                {
                    while (!responded) {
                        responseLock.wait();
                    }
                }
                else if (!responded) {
                    responseLock.wait(timeout * 1000);
                }
                responded = false;
            }
        } catch(InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    public static void continueThread()
    {

        synchronized (responseLock) {
            responded = true;
            responseLock.notify();
        }
    }

    private void execute(Handler handler, final Command command) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                command.execute();
            }
        });
    }

    private final void inBackgroundInternal(Command command) {
        execute(nativeRunHandler, command);
    }

    public static final void inBackground(Command command) {
        getInstance().inBackgroundInternal(command);
    }



    private final void inForegroundInternal(Command command) {
        execute(uiRunHandler, command);
    }

    protected static final void inForeground(Command command) {
        getInstance().inForegroundInternal(command);
    }



    public interface Command {
        void execute();
    }
}
