/*
 * An int number plus the list of SMS package items.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class SMSMealListEntity implements Serializable {
    public int number;
    public List<SMSMealItemEnitiy> meal_list;
}
