/*
 * Serializable holder for one int, driver_app_status, which reads 0 until set.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapOpenEntity implements Serializable{
  public int driver_app_status;
}
