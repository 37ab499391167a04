/*
 * Rate-limits one keyed action. isThrottled accepts a call and records its time only when more
 * than 1500 ms have passed since the last accepted call.
 */
package www.lvchehui.com.carteam.tools.throttle;

import java.util.Calendar;

/**
 * 防抖
 */
public class ThrottleEntry {
    private String key;
    /**
     * Starting at 0 makes the first check pass.
     */
    private long lastTime = 0;

    public ThrottleEntry(String key) {
        this.key = key;
    }

    public boolean isThrottled(){
        Calendar now = Calendar.getInstance();
        long millis = now.getTimeInMillis();

        long deltaMillis = millis - lastTime;
        // If a call was accepted at 10000 ms, a call at 11000 is throttled and one at 11501
        // passes; rejected calls do not move lastTime.
        if (deltaMillis > 1500) {
            lastTime=millis;
            return false;
        } else {
            return true;
        }
    }

    public String getKey() {
        return key;
    }
}
