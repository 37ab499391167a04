/*
 * Holds one entry of the credit-value history: change type, amounts, resulting credit, scene,
 * reason and time.
 */
package www.lvchehui.com.carteam.entity;

public class CreditFlowGetCreditListEntity {
   public int type;
   public int quantity;//产生信誉值
   public int quantity_change;//产生信誉值
   public int curren_credit;//操作后信誉值

   public String scene;
   public String reason;//操作事由
   public long add_time;
}
