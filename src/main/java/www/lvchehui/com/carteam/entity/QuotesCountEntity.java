/*
 * Carries five quote counts, one per order stage, each kept as a String rather than a number, and
 * prints them all on one line for logging.
 */
package www.lvchehui.com.carteam.entity;

public class QuotesCountEntity {
	public String unquot;
	public String unbook;
	public String booked;
	public String running;
	public String finish;

	@Override
	public String toString() {
		return "QuotesCountEntity{" +
				"unquot='" + unquot + '\'' +
				", unbook='" + unbook + '\'' +
				", BookedActivity='" + booked + '\'' +
				", running='" + running + '\'' +
				", finish='" + finish + '\'' +
				'}';
	}
}
