/*
 * Serializable pair of int counts, set_num and unset_num, both 0 until assigned.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapCountEntity implements Serializable{

  public int set_num;
  public int unset_num;
}
