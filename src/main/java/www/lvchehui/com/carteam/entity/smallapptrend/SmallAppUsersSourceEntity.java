package www.lvchehui.com.carteam.entity.smallapptrend;

import java.io.Serializable;

/**
 * One user-source filter option; value -1 means all sources. isSelected is set on the client.
 */
public class SmallAppUsersSourceEntity implements Serializable {
  public int value;
  public String name;
  public boolean isSelected;
}
