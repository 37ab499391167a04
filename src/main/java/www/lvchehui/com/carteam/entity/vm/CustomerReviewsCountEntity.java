/*
 * Three visit counters kept in private int fields with plain getter and setter pairs. No setter
 * checks its argument, so a negative count is stored as given, and a counter never set reads 0.
 */
package www.lvchehui.com.carteam.entity.vm;

/**
 * @类描述：回访总体数据
 */
public class CustomerReviewsCountEntity {
  private int visits_waiting_count; //待回访
  private int visits_finish_count; //已完成
  private int remind_count; //提醒

  public int getRemind_count() {
    return remind_count;
  }

  public int getVisits_finish_count() {
    return visits_finish_count;
  }

  public int getVisits_waiting_count() {
    return visits_waiting_count;
  }

  public void setRemind_count(int remind_count) {
    this.remind_count = remind_count;
  }

  public void setVisits_finish_count(int visits_finish_count) {
    this.visits_finish_count = visits_finish_count;
  }

  public void setVisits_waiting_count(int visits_waiting_count) {
    this.visits_waiting_count = visits_waiting_count;
  }
}
