package www.lvchehui.com.carteam.tools.anti;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 反调试：后台线程定时检查是否有调试器（Java 调试器或 ptrace 跟踪进程），发现后在主线程回调。
 * A later setAntiDebugCallback replaces the callback; the check itself starts once.
 */
public final class AntiDebug {
    private static final long CHECK_INTERVAL_MILLIS = 3000;
    private static volatile IAntiDebugCallback callback;
    private static Thread checker;

    public static synchronized void setAntiDebugCallback(IAntiDebugCallback antiDebugCallback) {
        callback = antiDebugCallback;
        if (checker == null) {
            checker = new Thread(AntiDebug::checkLoop, "anti-debug");
            checker.setDaemon(true);
            checker.start();
        }
    }

    private static void checkLoop() {
        while (true) {
            if (isBeingDebugged()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    IAntiDebugCallback cb = callback;
                    if (cb != null) {
                        cb.beInjectedDebug();
                    }
                });
                return;
            }
            try {
                Thread.sleep(CHECK_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static boolean isBeingDebugged() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger() || tracerPid() > 0;
    }

    /**
     * The TracerPid line of /proc/self/status: the pid of a process tracing this one, 0 when
     * none (or when the file cannot be read).
     */
    private static int tracerPid() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    return Integer.parseInt(line.substring("TracerPid:".length()).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return 0;
    }
}
