package www.lvchehui.com.carteam.entity.smallapptrend;

import java.io.Serializable;

/**
 * One return-visit filter option; value -1 means any. isSelected is set on the client.
 */
public class SmallAppVisitEntity implements Serializable {
  public int value;
  public String name;
  public boolean isSelected;
}
