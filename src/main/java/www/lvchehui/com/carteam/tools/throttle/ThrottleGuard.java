/*
 * Maps each caller id to a ThrottleEntry kept in a static BoundedList sized 20, and returns that
 * entry's verdict.
 */
package www.lvchehui.com.carteam.tools.throttle;

public class ThrottleGuard {
    private static BoundedList<ThrottleEntry> recentCalls = new BoundedList<ThrottleEntry>(20);

    public static boolean isThrottled(Object caller) {
        String callerId;

        if (caller == null) {
            // Frame 0 is getStackTrace and frame 1 is this method, so frame 2 is normally the
            // method that called isThrottled; its name becomes the key.
            callerId = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            callerId = caller.toString();
        }

        // Callers with equal ids share one entry and therefore one 1500 ms window.
        for (ThrottleEntry entry : recentCalls.items()) {
            if (entry.getKey().equals(callerId)) {
                return entry.isThrottled();
            }
        }

        ThrottleEntry newEntry = new ThrottleEntry(callerId);
        recentCalls.add(newEntry);
        // A new entry's first check always passes, because its lastTime is 0.
        return newEntry.isThrottled();
    }
}
