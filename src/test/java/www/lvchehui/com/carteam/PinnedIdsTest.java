package www.lvchehui.com.carteam;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.lvchehui.com.carteam.modules.fleet.motorcade.BankActivity;
import www.lvchehui.com.carteam.request.BankEntityParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Resources keep the numbers that the code once used for them (res/values/public.xml pins them). */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    @Test
    public void aScreenInflatesItsLayoutAndStringByNumber() {
        BankEntityParams params = new BankEntityParams("张三", "北京", "工商银行", "6222000011112222");
        // BankActivity's layout and its button's text sit at 2131492899 and 2131756565
        BankActivity activity = Robolectric.buildActivity(BankActivity.class,
                BankActivity.createIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
        assertEquals("activity_bank", activity.getResources().getResourceEntryName(2131492899));
        Button mark = activity.findViewById(R.id.btn_affirm);
        assertEquals(activity.getString(2131756565), mark.getText().toString());
        assertTrue(mark.getText().length() > 0);
        // the values of the flattened R$id stay: btn_affirm keeps its number
        assertEquals(2131296352, R.id.btn_affirm);
    }
}
