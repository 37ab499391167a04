package www.lvchehui.com.carteam.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.accessmanage.AccessDriverListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The paged xUtils list: page 1 fills, scrolling to the end asks for the next page, a refresh that finds nothing shows the empty hint. */
@RunWith(RobolectricTestRunner.class)
public class BaseListActTest {

    private static final String PATH = "Driver_Permission/getList";

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    private static String rows(int n, String prefix) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"drivers_true_name\":\"").append(prefix).append(i)
                    .append("\",\"drivers_phone\":\"1380000000").append(i % 10).append("\"}");
        }
        return sb.append(']').toString();
    }

    @Test
    public void pagesRefreshesAndShowsItsEmptyState() throws Exception {
        Backend.answer(PATH, Backend.ok(rows(20, "司机")));
        AccessDriverListActivity activity = Robolectric.buildActivity(AccessDriverListActivity.class,
                AccessDriverListActivity.newIntent(RuntimeEnvironment.getApplication(), "派单", "m1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BasePageAdapter<?> adapter = (BasePageAdapter<?>) list.getAdapter();
        Backend.idleUntil(() -> adapter.getItems().size() == 20);
        assertTrue(Backend.posted("menu_gid=m1"));

        // a full page: scrolling to the end asks for page 2, whose rows are appended
        Backend.answer(PATH, Backend.ok(rows(3, "新")));
        list.scrollBy(0, 100000);
        Backend.idleUntil(() -> adapter.getItems().size() == 23);
        assertTrue(Backend.posted("page=2"));

        // a refresh loads page 1 again and replaces the rows; nothing found shows the empty hint
        Backend.answer(PATH, Backend.ok("[]"));
        activity.onRefresh();
        Backend.idleUntil(() -> adapter.getItems().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyText).getVisibility());
    }
}
