/*
 * Carries a user's level and score figures as plain public int fields, each reading 0 until
 * assigned.
 */
package www.lvchehui.com.carteam.entity;

public class XLevelEntity {
// ------------------------------ FIELDS ------------------------------

    public int current_class;//用户当前等级
    public int current_score;//用户当前分数
    public int between_score;//用户升级到下一级还需要的积分
    public int current_class_score;//用户当前登记的基础积分
    public int next_class_score;//下一等级基础积分
}
