/*
 * Hosts two tabbed SMS-template lists, system templates at tab 0 and custom templates at tab 1.
 * Callers build it through newIntentForUser to send templates to the given customers, or through
 * newIntentForSelect to pick one template. The extras are read in initTabData and passed into both
 * fragments' arguments. On each resume the activity fetches both template totals and writes them
 * into the tab titles, and the fragments also report their list totals through onSizeChanged. In
 * select mode the fragment returns the chosen template through newResultIntent, and the caller
 * reads it back with getResultEntity.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.SmsTemplateCountEntity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.listener.SizeChangeListener;

public class SelectSmsTemplateActivity extends SimpleTabFragmentActivity implements SizeChangeListener {

    private static final String EXTRA_USER_TYPE = "EXTRA_USER_TYPE";
    private static final String EXTRA_GIDS = "EXTRA_GIDS";

    private static final String EXTRA_SELECT = "EXTRA_SELECT";
    private static final String EXTRA_MESSAGE_TEMPLATE_ITEM_ENTITY = "EXTRA_MESSAGE_TEMPLATE_ITEM_ENTITY";

    /**
     * Stays at the UNKNOW type unless EXTRA_USER_TYPE is present, for example when the activity is
     * opened through newIntentForSelect.
     */
    private int userType = CustomerUserType.UNKNOW.getType();
    private ArrayList<String> selectedGids;
    private boolean selectMode;

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.tab_item_nav_box_shadow;
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The order here fixes the tab indexes: system is 0 and custom is 1. The same order is
        // used by the count list in loadTemplateCounts and by the type passed to onSizeChanged.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(SystemSmsTemplateFragment.newInstance(userType, selectedGids, selectMode));
        fragments.add(CustomizeSmsTemplateFragment.newInstance(userType, selectedGids, selectMode));
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the totals on every resume, so counts changed on other screens show up when the
        // user returns.
        loadTemplateCounts();
    }

    private void loadTemplateCounts() {
        XbcClient.smsTemplateCount(new EntityObserver<SmsTemplateCountEntity>(){
            @Override
            protected void onGot(SmsTemplateCountEntity entity, String msg, int code) {
                // A null entity leaves the current tab counts unchanged; the system total is added
                // first so it lands on tab 0.
                if (entity != null) {
                    List<Integer> counts = new ArrayList<>();
                    counts.add(entity.systemtotalcount);
                    counts.add(entity.customtotalcount);
                    updateTabCounts(counts);
                }
            }
        });
    }

    @Override
    protected void onEventReceived(EventType eventType) {

    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.tab_sms_template_titles);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.str_sms_template);
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        // These fields are handed to both fragments in createPagerAdapter, so they must hold the
        // intent values before the adapter is built.
        userType = getIntent().getIntExtra(EXTRA_USER_TYPE, CustomerUserType.UNKNOW.getType());
        selectedGids = getIntent().getStringArrayListExtra(EXTRA_GIDS);
        selectMode = getIntent().getBooleanExtra(EXTRA_SELECT, false);
    }

    /**
     * 为指定客户发送短信模板消息。
     * @param context   上下文
     * @param userType  客户类型
     * @param gids      客户id列表
     */
    public static Intent newIntentForUser(Context context, int userType, ArrayList<String> gids) {
        // EXTRA_SELECT is left unset, so selectMode reads as false and the fragments show their
        // send bar.
        Intent intent = new Intent(context, SelectSmsTemplateActivity.class);
        intent.putExtra(EXTRA_USER_TYPE, userType);
        intent.putStringArrayListExtra(EXTRA_GIDS, gids);
        return intent;
    }

    /**
     * No user type or gids are put here, so userType falls back to UNKNOW and selectedGids is
     * null.
     */
    public static Intent newIntentForSelect(Context context, boolean select) {
        Intent intent = new Intent(context, SelectSmsTemplateActivity.class);
        intent.putExtra(EXTRA_SELECT, select);
        return intent;
    }

    @Override
    public void onSizeChanged(int type, int size) {
        // The type is the tab index, e.g. SystemSmsTemplateFragment reports type 0 with its list
        // total.
        updateTabCount(type, size);
    }

    public static Intent newResultIntent(MessageTemplateItemEntity entity) {
        // Pairs with getResultEntity, which reads the entity back under the same extra key.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MESSAGE_TEMPLATE_ITEM_ENTITY, entity);
        return intent;
    }

    public static MessageTemplateItemEntity getResultEntity(Intent intent) {
        // Returns null both for a null intent and for an intent that has no entity extra.
        if (intent != null) {
            return intent.getParcelableExtra(EXTRA_MESSAGE_TEMPLATE_ITEM_ENTITY);
        }
        return null;
    }
}
