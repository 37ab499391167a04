/*
 * Wraps one int count, which is 0 until set, and prints it for logging.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class TotalEntity implements Serializable {
	
	public int count;

	@Override
	public String toString() {
		return "TotalEntity{" +
				"count=" + count +
				'}';
	}
}
