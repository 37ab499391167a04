/*
 * Shows the four permission-management entries and opens the driver list for the entry that is
 * tapped. setupViews sets up the toolbar and calls loadMenus, which stores the server's menu list.
 * Clicks are ignored until that list holds exactly four entries. Each image button maps to a menu
 * value; the matching menu_gid is looked up in the stored list and passed, with the value, to
 * AccessDriverListActivity.
 */
package www.lvchehui.com.carteam.modules.accessmanage;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.bean.MenuGetListBean;
import www.lvchehui.com.carteam.entity.MenuGetListEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 权限管理列表
 */

@ContentView(R.layout.activity_manage_access)
public class AccessManageActivity extends BaseActivity {

    @ViewInject(R.id.title_bar)
    private CustomToolbar titleBar;


    /**
     * Stays null until loadMenus gets a response whose errCode is not -1.
     */
    private List<MenuGetListEntity> menuList;


    /**
     * 查找第一个与菜单值匹配的条目的 menu_gid
     */
    private static String findMenuGid(String menuValue, List<MenuGetListEntity> list) {
        // Stops at the first entry whose value matches; if that entry's menu_gid is empty, the
        // result is null even when a later entry also matches. For example, value "2" against
        // entries with values "1" and "2" returns the second entry's gid, and no match returns
        // null.
        String menuGid = null;

        for (MenuGetListEntity listEntity : list) {
            if (!TextUtils.equals(listEntity.value, menuValue)) {
                continue;
            }
            if (!TextUtils.isEmpty(listEntity.menu_gid)) {
                menuGid = listEntity.menu_gid;
            }
            break;
        }
        return menuGid;
    }

    @Event(value = {R.id.iv_change_driver, R.id.iv_submit_trans_car, R.id.iv_change_car, R.id.iv_publish_pack_car},
            type = View.OnClickListener.class)
    private void managerOnClick(View view) {
        // Ignores taps made before the menus load, or when the server returned a count other than
        // four.
        if (menuList == null || menuList.size() != 4) {
            return;
        }
        String menuValue = null;
        // Each button maps to a fixed menu value; any other id leaves it null and the click is
        // dropped below.
        switch (view.getId()) {
            case R.id.iv_change_driver:
                menuValue = "3";
                break;
            case R.id.iv_submit_trans_car:
                menuValue = "2";
                break;
            case R.id.iv_change_car:
                menuValue = "4";
                break;
            case R.id.iv_publish_pack_car:
                menuValue = "1";
                break;
        }
        String menuGid = findMenuGid(menuValue, menuList);
        if (TextUtils.isEmpty(menuValue) || TextUtils.isEmpty(menuGid)) {
            return;
        }
        startActivity(AccessDriverListActivity.newIntent(this, menuValue, menuGid));
    }


    /**
     * 获取通用菜单列表
     */
    private void loadMenus() {
        // The loading indicator is hidden in onFinished.
        showLoading();
        ServerApi.getInstance().getMenuList(new ResponseCallback<MenuGetListBean>() {
            @Override
            public void onSuccess(MenuGetListBean bean) {
                super.onSuccess(bean);
                if (bean.errCode != -1) {
                    menuList = bean.resData;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                AccessManageActivity.this.hideLoading();
            }
        });
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        setupToolbar(titleBar, getString(R.string.limit_manage));
        loadMenus();
    }
}
