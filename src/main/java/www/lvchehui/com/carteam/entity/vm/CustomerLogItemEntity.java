/*
 * Customer log entry: gid, description, vehicle nickname, extra info and a long add_time.
 */
package www.lvchehui.com.carteam.entity.vm;

/**
 * @类描述：客户日志
 */
public class CustomerLogItemEntity {
  public String gid;
  public String description;
  public String vehicle_nickname;
  public String addition_info; //用车用品说明
  public long add_time;
}
