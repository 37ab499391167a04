/*
 * Holds four int passenger ratings in public fields with no range checks. Each rating defaults to
 * 0 when unset, and toString prints all four.
 */
package www.lvchehui.com.carteam.request;

public class AssessmentParams {

    @Override
    public String toString() {
        return "AssessmentParams{" +
                "passenger_ontime=" + passenger_ontime +
                ", passenger_politeness=" + passenger_politeness +
                ", passenger_likeup=" + passenger_likeup +
                ", passenger_travel_happy=" + passenger_travel_happy +
                '}';
    }

    public int passenger_ontime;
    public int passenger_politeness;
    public int passenger_likeup;
    public int passenger_travel_happy;
}
