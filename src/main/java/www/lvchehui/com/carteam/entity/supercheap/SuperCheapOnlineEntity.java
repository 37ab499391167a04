/*
 * Holds a single int online_status; unlike its neighbours this class is not Serializable.
 */
package www.lvchehui.com.carteam.entity.supercheap;

public class SuperCheapOnlineEntity {
  public int online_status;
}
