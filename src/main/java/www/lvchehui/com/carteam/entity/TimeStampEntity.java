/*
 * Pairs a time label string with a long timestamp and prints both for logging.
 */
package www.lvchehui.com.carteam.entity;

public class TimeStampEntity {

    /**
     * time : 24-10
     * timeamp : 1478364037
     */

    public String time;
    public long timeamp;

    @Override
    public String toString() {
        return "TimeStampEntity{" +
				"time='" + time + '\'' +
				", timeamp=" + timeamp +
				'}';
    }
}
