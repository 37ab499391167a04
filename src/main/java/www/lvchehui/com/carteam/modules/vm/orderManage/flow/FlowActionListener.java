package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

/**
 * 流水按钮事件监听，包括 提交和驳回流水
 */

public interface FlowActionListener {

    /**
     * 提交流水
     */
    void submitFlow(int scheduleStatus, String flowCode);

    /**
     * 取消流水条目
     */
    void cancelFlow(String flowCode);

    /**
     * 驳回流水
     */
    void rejectFlow(int scheduleStatus, String flowCode);

    /**
     * 提交流水，需要带上备注
     */
    void submitFlowWithRemark(int scheduleStatus, String flowCode, String remark);

    /**
     * 驳回流水，需要带上备注
     */
    void rejectFlowWithRemark(int scheduleStatus, String flowCode, String remark);
}
