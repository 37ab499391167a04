/*
 * Serializable pair joining a SuperCheapModelInfoEntity as info and a SuperCheapModelStockEntity
 * as stock; either may be null.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapModelEntity implements Serializable{
    public SuperCheapModelInfoEntity info;
    public SuperCheapModelStockEntity stock;
}
