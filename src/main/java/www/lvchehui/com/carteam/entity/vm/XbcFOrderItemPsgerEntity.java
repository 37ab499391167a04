/*
 * Serializable customer info carrying only a nickname.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class XbcFOrderItemPsgerEntity implements Serializable {
    public String nick_name;
}
