package www.lvchehui.com.carteam.base;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.lvchehui.com.carteam.Backend;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipKeyWordFragment;
import www.lvchehui.com.carteam.modules.trusteeship.TrusteeShipKeyWordsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single-fragment host: createFragment()'s fragment under getDefaultTitle(), the end title calls onEndClick(). */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
    }

    @Test
    public void hostsTheFragmentUnderItsTitleAndTheEndTitleCallsOnEndClick() {
        TrusteeShipKeyWordsActivity activity = Robolectric.buildActivity(TrusteeShipKeyWordsActivity.class,
                TrusteeShipKeyWordsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(activity.getCurrentFragment() instanceof TrusteeShipKeyWordFragment);
        assertEquals(activity.getCurrentFragment(),
                activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container));
        assertEquals("关键字排除", ((TextView) activity.getTitleView().findViewById(R.id.centerTitle)).getText());

        TextView end = activity.getTitleView().endTitle;
        assertEquals("报价规则", end.getText().toString());
        end.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), next.getComponent().getClassName());
    }
}
