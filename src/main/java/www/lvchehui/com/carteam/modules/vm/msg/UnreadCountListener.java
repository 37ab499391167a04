/*
 * Callback through which a message list fragment hands its host a list of counts.
 */
package www.lvchehui.com.carteam.modules.vm.msg;

import java.util.List;

public interface UnreadCountListener {
    void onUnreadCountsChanged(List<Integer> counts);
}
