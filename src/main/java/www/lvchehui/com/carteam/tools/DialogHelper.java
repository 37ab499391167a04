/*
 * Builds and shows the app's dialogs, pickers and popups from static methods that hold no state
 * beyond a log tag. Message and input dialogs are built, then filled in through setters, then
 * shown. List pickers turn each element into a label, wrap the labels in an adapter and show a
 * single-choice AlertDialog whose tapped row index is mapped back to the same element of the
 * source list. Fragment-based dialogs are built by their own factory methods and shown through a
 * FragmentManager under that class's TAG. Area, sort and type pickers are handed on to AreaPicker,
 * SortPopup and TypePickerPopup.
 */
package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleItemAdapter;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.CluesAppealInfoEntity;
import www.lvchehui.com.carteam.entity.CluesMsgEntity;
import www.lvchehui.com.carteam.entity.item.AreaItem;
import www.lvchehui.com.carteam.entity.item.CluesDateType;
import www.lvchehui.com.carteam.entity.item.EditType;
import www.lvchehui.com.carteam.entity.item.GenderItem;
import www.lvchehui.com.carteam.entity.item.IType;
import www.lvchehui.com.carteam.entity.item.Item;
import www.lvchehui.com.carteam.entity.item.MotorcadeTypeItem;
import www.lvchehui.com.carteam.entity.item.PhotoOperateType;
import www.lvchehui.com.carteam.entity.item.ScopeItem;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.modules.clues.CluesAppealFailDialog;
import www.lvchehui.com.carteam.modules.clues.CluesInAppealDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockFailDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockHandSlowDialog;
import www.lvchehui.com.carteam.modules.clues.CluesUnlockSuccessDialog;
import www.lvchehui.com.carteam.modules.clues.CluesWaitUnlockDialog;
import www.lvchehui.com.carteam.modules.vm.orderManage.gps.GPSCarDetailDialogFragment;
import www.lvchehui.com.carteam.view.InputDialog;
import www.lvchehui.com.carteam.view.MessageDialog;
import www.lvchehui.com.carteam.view.OnEditConfirmListener;
import www.lvchehui.com.carteam.view.dialog.AddCustomerUnitDialog;
import www.lvchehui.com.carteam.view.dialog.AddSmsTemplateDialog;
import www.lvchehui.com.carteam.view.dialog.AutoOpenGuideDialog;
import www.lvchehui.com.carteam.view.dialog.CustomerRemindDialog;
import www.lvchehui.com.carteam.view.dialog.DownloadSelectedDialog;
import www.lvchehui.com.carteam.view.dialog.ImportantNoticeDialog;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;
import www.lvchehui.com.carteam.view.dialog.ModifyImpressionDialog;
import www.lvchehui.com.carteam.view.dialog.NotificationGuideDialog;
import www.lvchehui.com.carteam.view.dialog.SelectRelatedOrderDialog;
import www.lvchehui.com.carteam.view.dialog.SortPopup;
import www.lvchehui.com.carteam.view.dialog.TypePickerPopup;

/**
 * Dialog工具类
 */

public class DialogHelper {

    /**
     * Log tag for the debug lines written when a picker is asked to show an empty list and returns
     * without a dialog.
     */
    private static final String TAG = "DialogHelper";

    /**
     * Callback for the IType pickers; position is the index of the tapped row, which equals the
     * index of type in the list that was passed in.
     */
    public interface OnTypeSelectedListener<T extends IType> {
        void onSelected(int position, T type);
    }

    /**
     * Callback for the Item pickers; position indexes the list that was shown, except for the area
     * pickers, which have no list and always pass 0.
     */
    public interface OnItemSelectedListener<T extends Item> {
        void onSelected(int position, T item);
    }

    /**
     * 显示一个只有确定按钮的dialog
     *
     * @param context          上下文
     * @param resId            消息内容
     * @param confirmCallBack  确定回调
     */
    public static void showMessageDialogRes(Context context, int resId, View.OnClickListener confirmCallBack) {
        // Every MessageDialog here calls create() before any setter, so the setters run after the
        // dialog has been created.
        MessageDialog messageDialog = new MessageDialog(context);
        // 配置messageDialog
        messageDialog.create();
        messageDialog.setMessage(context.getString(resId));
        // The cast picks the one-argument listener overload, since a bare null argument would not
        // pick one overload by itself.
        messageDialog.setCancelButton((View.OnClickListener)null);
        messageDialog.setConfirmButton(confirmCallBack);
        // Outside touches are turned off, so the dialog can only be closed through its buttons or
        // back handling.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    /**
     * 显示二次确认弹框
     *
     * @param context         上下文
     * @param msgResId        消息资源
     * @param confirmCallBack 确认回调
     */
    public static void showConfirmDialogRes(Context context, int msgResId, View.OnClickListener confirmCallBack) {
        // getResources().getString gives the same text as context.getString; the text is then
        // shown through the two-button path.
        String message = context.getResources().getString(msgResId);
        showConfirmDialogText(context, message, confirmCallBack);
    }

    /**
     * 显示通知栏提示弹框
     */
    public static void showNotificationGuideDialog(FragmentManager manager) {
        NotificationGuideDialog.newInstance().show(manager, NotificationGuideDialog.TAG);
    }

    /**
     * 显示二次确认弹框
     *
     * @param context         上下文
     * @param confirmCallBack 确认回调
     */
    public static void showConfirmDialogText(Context context, String message, View.OnClickListener confirmCallBack) {
        // The left button gets an empty listener instead of null; whether tapping it also closes
        // the dialog is up to MessageDialog.
        buildTwoButtonDialog(context, message, "取消", "确定", v -> {
            }, confirmCallBack
        );
    }

    public static void selectScope(Context context, OnItemSelectedListener<ScopeItem> selectListener) {
        // Builds a new scope list on each call, so a caller never shares or changes the list
        // behind the dialog.
        List<ScopeItem> items = createScopeItems();
        selectItem(context, items, selectListener);
    }

    public static void showAutoOpenGuideDialog(FragmentManager manager) {
        AutoOpenGuideDialog.newInstance().show(manager, AutoOpenGuideDialog.TAG);
    }

    private static List<ScopeItem> createScopeItems() {
        // Three items built from codes 1, 2 and 3 in that order, so row 0 gives ScopeItem(1) and
        // row 2 gives ScopeItem(3).
        List<ScopeItem> items = new ArrayList<>();
        items.add(new ScopeItem(1));
        items.add(new ScopeItem(2));
        items.add(new ScopeItem(3));
        return items;
    }

    public static void selectProvinceCityArea(Activity activity, OnItemSelectedListener<AreaItem> selectListener) {
        // The picker returns one chosen area, not a list, so there is no row index to pass on.
        AreaPicker.getInstance().pickArea(activity, null, area -> {
            // Only the province and city levels are copied; compare selectAreaAllLevels, which
            // also copies the county.
            AreaItem item = new AreaItem(area.getProvinceName(), area.getProvinceId(),
                    area.getCityName(), area.getCityId());
            selectListener.onSelected(0, item);
        });
    }

    /**
     * 显示一个只有确定按钮的dialog
     *
     * @param context         上下文
     * @param content         消息内容
     * @param confirmCallBack 确定回调
     */
    public static void showMessageDialog(Context context, String
            content, View.OnClickListener confirmCallBack) {
        // Same steps as showMessageDialogRes, but the message is given as text rather than a
        // string resource id.
        MessageDialog messageDialog = new MessageDialog(context);
        // 配置messageDialog
        messageDialog.create();
        messageDialog.setMessage(content);
        messageDialog.setCancelButton((View.OnClickListener)null);
        messageDialog.setConfirmButton(confirmCallBack);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    /**
     * Takes null as well as empty input, logs and returns, so no empty dialog is ever shown for
     * either.
     */
    private static <T extends IType> void showTypeChoiceDialog(Context context, List<T> types, OnTypeSelectedListener<T> selectListener) {
        if (types == null || types.size() == 0) {
            LogUtils.logDebug(TAG, "selectType: types 为空");
            return;
        }
        // Labels come from getDes and are added in list order; that order is what lets a tapped
        // row index select the matching type.
        List<String> typeStrings = new ArrayList<>();
        for (int i = 0, len = types.size(); i < len; i++) {
            T type = types.get(i);
            typeStrings.add(type.getDes());
        }
        //new一个数组适配器
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_type, typeStrings);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //设置内容适配器,点击事件
        builder.setSingleChoiceItems(adapter, -1, (dialog, position) -> {
            selectListener.onSelected(position, types.get(position));
            dialog.dismiss();
        });
        builder.create().show();
    }

    public static void selectMotorcadeType(Context context, OnItemSelectedListener<MotorcadeTypeItem> itemMotorcadeTypeSelectListener) {
        // The list is built here and always holds three items, so the empty check below never
        // returns in practice.
        ArrayList<MotorcadeTypeItem> items = createMotorcadeTypes();
        if (items == null || items.size() == 0) {
            LogUtils.logDebug(TAG, "selectMotorcadeType: items 为空");
            return;
        }
        // The binder fills two text views per row, a name from getDisplayName and a description
        // from getDes, so it needs a row layout that has both view ids.
        SimpleItemAdapter<MotorcadeTypeItem> adapter = new SimpleItemAdapter<>(context, items, (position, view, item) -> {
            TextView tv = view.findViewById(R.id.dialog_bottom_item_tv);
            TextView des = view.findViewById(R.id.dialog_bottom_item_desc);
            tv.setText(item.getDisplayName());
            des.setText(item.getDes());
        });
        // SimpleItemAdapter is passed where an ArrayAdapter is expected, so it must extend
        // ArrayAdapter; the shared dialog maps the tapped row back to items.
        showItemAdapterDialog(context, items, adapter, itemMotorcadeTypeSelectListener);
    }

    public static void showDialogWithButtonRes(Context context, int contentRes,int buttonTxt, View.OnClickListener confirmCallBack) {
        // Both the message and the confirm label are resource ids; the cancel label is always
        // R.string.cancel.
        buildTwoButtonDialog(context, context.getString(contentRes), context.getString(R.string.cancel), context.getString(buttonTxt), v -> {
                }, confirmCallBack
        );
    }

    private static ArrayList<MotorcadeTypeItem> createMotorcadeTypes() {
        ArrayList<MotorcadeTypeItem> items = new ArrayList<>();
        // Codes 1, 2 and 3 in order, so row 0 is MotorcadeTypeItem(1).
        items.add(new MotorcadeTypeItem(1));
        items.add(new MotorcadeTypeItem(2));
        items.add(new MotorcadeTypeItem(3));
        return items;
    }

    public static void showDialogWithMessageAndButtons(Context context, String contentString,int cancel,int confirm, View.OnClickListener confirmCallBack) {
        // The message is plain text while both button labels are resource ids, which are resolved
        // before the shared builder is called.
        buildTwoButtonDialog(context, contentString, context.getString(cancel), context.getString(confirm), v -> {
                }, confirmCallBack
        );
    }

    /**
     * Shared two-button builder used by the confirm helpers. Unlike the one-button dialogs it does
     * not call setCanceledOnTouchOutside, so outside-touch handling stays at MessageDialog's
     * default.
     */
    private static void buildTwoButtonDialog(Context context, String content, String leftTxt, String rightTxt,
                                             View.OnClickListener leftCallback, View.OnClickListener rightCallback) {
        MessageDialog dialog = new MessageDialog(context);
        // 配置dialog
        dialog.create();
        dialog.setMessage(content);
        dialog.setCancelButton(leftTxt, leftCallback);
        dialog.setConfirmButton(rightTxt, rightCallback);
        dialog.show();
    }

    /**
     * Unlike selectItem there is no null check, so types must not be null; an empty list is logged
     * and no dialog is shown.
     */
    public static <T extends IType> void selectType(Context context, List<T> types, OnTypeSelectedListener<T> selectListener) {
        if (types.size() == 0) {
            LogUtils.logDebug(TAG, "selectType: types 为空");
            return;
        }
        List<String> typeStrings = new ArrayList<>();
        for (T type : types) {
            typeStrings.add(type.getDes());
        }
        //new一个数组适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_type, typeStrings);
        showTypeAdapterDialog(context, types, adapter, selectListener);
    }

    /**
     * 显示二次确认弹框
     *
     * @param context         上下文
     * @param content         内容
     * @param title           标题
     * @param leftButton      左按钮
     * @param rightButton     右按钮
     * @param leftCallBack    左按钮点击事件
     * @param rightCallBack   右按钮点击事件
     */
    public static void showTwoButtonDialog(Context context, String content, String title, String leftButton, String rightButton, View.OnClickListener leftCallBack, View.OnClickListener rightCallBack) {
        // Sets the title each time; showTwoButtonMessageDialog differs by skipping an empty title.
        MessageDialog messageDialog = new MessageDialog(context);
        // 配置messageDialog
        messageDialog.create();
        messageDialog.setTitle(title);
        messageDialog.setMessage(content);
        messageDialog.setCancelButton(leftButton, leftCallBack);
        messageDialog.setConfirmButton(rightButton, rightCallBack);
        messageDialog.show();
    }

    public static void showHandSlowUnlockDialog(FragmentManager manager, String text) {
        // The text is handed to the fragment's factory, and the fragment is shown under its class
        // TAG so the FragmentManager can find it again by that name.
        CluesUnlockHandSlowDialog dialog = CluesUnlockHandSlowDialog.newInstance(text);
        dialog.show(manager, CluesUnlockHandSlowDialog.TAG);
    }

    /**
     * 显示一个可关闭的Dialog
     *
     */
    public static void showDialogWithDismissButton(Context context,String title,String message,String rightTxt,View.OnClickListener callback) {
        // A null context returns silently, with no dialog and no callback.
        if (context == null) {
            return;
        }
        MessageDialog messageDialog = new MessageDialog(context);
        // 配置messageDialog
        messageDialog.create();
        messageDialog.setMessage(message);
        // The cancel button is made visible and bound to dismiss, so it always closes this dialog,
        // while the confirm callback alone decides what the right button does.
        messageDialog.setCancelVisible(true);
        messageDialog.setTitle(title);
        messageDialog.setCancelButton(v -> {
            messageDialog.dismiss();
        });
        messageDialog.setConfirmButton(rightTxt, callback);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    /**
     * 显示重要提示
     *
     */
    public static void showImportantNotice(FragmentManager manager,String cluesMessage,ImportantNoticeDialog.OnConfirmListener listener){
        // The listener goes into the fragment's factory together with the message; the confirm
        // action is handled inside the fragment.
        ImportantNoticeDialog dialog = ImportantNoticeDialog.createWithMessage(cluesMessage,listener);
        dialog.show(manager, ImportantNoticeDialog.TAG);
    }

    /**
     * 运单关联数据弹窗
     *
     */
    public static void showSelectRelatedOrder(FragmentManager manager,ArrayList<RelatedOrderItemEntity> entities,SelectRelatedOrderDialog.OnRelatedOrderListener listener){
        // The list of related orders and the listener are handed to the fragment's factory;
        // choosing an order is reported through the listener.
        SelectRelatedOrderDialog dialog = SelectRelatedOrderDialog.create(entities,listener);
        dialog.show(manager, SelectRelatedOrderDialog.TAG);
    }

    /**
     * 显示编辑输入弹框
     */
    public static void showEditTypeDialog(Context context,EditType type,double balance, OnEditConfirmListener callback) {
        // Input dialog built the same way as MessageDialog: create() first, then the edit type and
        // value, then the buttons.
        InputDialog dialog = new InputDialog(context);
        dialog.create();
        dialog.setEditType(type);
        // The double is given to the dialog as its value; how it is formatted or limited is set by
        // the edit type inside InputDialog.
        dialog.setValue(balance);
        // An empty listener for cancel, so nothing extra runs when the user cancels.
        dialog.setCancelButton(v -> {
        });
        // The confirm button takes an OnEditConfirmListener rather than a View.OnClickListener, so
        // the entered value goes straight to the caller.
        dialog.setConfirmButton(callback);
        dialog.show();
    }

    /**
     * 显示二次确认弹框
     */
    public static void showTwoButtonMessageDialog(Context context, String title, String content, String leftButton
            , View.OnClickListener leftCallBack, String rightButton, View.OnClickListener rightCallBack) {
        MessageDialog messageDialog = new MessageDialog(context);
        // 配置messageDialog
        messageDialog.create();
        // A null or empty title leaves the title area off, instead of showing it blank.
        if (!TextUtils.isEmpty(title)) messageDialog.setTitle(title);
        messageDialog.setMessage(content);
        messageDialog.setCancelButton(leftButton, leftCallBack);
        messageDialog.setConfirmButton(rightButton, rightCallBack);
        messageDialog.show();
    }

    public static void selectAreaAllLevels(Activity activity, OnItemSelectedListener<AreaItem> selectListener) {
        // Same flow as selectProvinceCityArea but through pickAllLevels, and the county name and
        // id are copied as well.
        AreaPicker.getInstance().pickAllLevels(activity, null, area -> {
            AreaItem item = new AreaItem(area.getProvinceName(), area.getProvinceId(),
                    area.getCityName(), area.getCityId(),
                    area.getCountyName(), area.getCountyId());
            selectListener.onSelected(0, item);
        });
    }

    /**
     * Builds one label per address and keeps the items in the same order, so the tapped row maps
     * back to the right BeginAddressItem.
     */
    public static void selectBeginAddress(Context context, List<BeginAddressItem> items, boolean status, OnItemSelectedListener<BeginAddressItem> selectListener) {
        if (items == null || items.size() == 0) {
            LogUtils.logDebug(TAG, "selectBeginAddress: items 为空");
            return;
        }
        // Sized to the item count, since there is exactly one label per item.
        List<String> names = new ArrayList<>(items.size());
        for (BeginAddressItem item : items) {
            StringBuilder builder = new StringBuilder();
            builder.append(item.address);
            // When status is false a second line with quote counts is added. Example: address X
            // with already_quote 2 and no_quote 3 gives "X\n（已报价2辆，未报价3辆车）"; when status is true
            // the label is only the address.
            if (!status) {
                builder.append("\n（已报价")
                        .append(item.already_quote)
                        .append("辆，未报价")
                        .append(item.no_quote)
                        .append("辆车）");
            }
            names.add(builder.toString());
        }
        // Labels and items are passed as two lists of equal length and matching order.
        selectItemFromStrings(context, items, names, selectListener);
    }

    public static void selectGender(Context context, OnItemSelectedListener<GenderItem> selectListener) {
        // Builds a new two-item gender list on each call.
        List<GenderItem> items = createGenderItems();
        selectItem(context, items, selectListener);
    }

    /**
     * Takes labels the caller has already built, for items whose label is not just getDisplayName;
     * the empty check is left to showItemAdapterDialog.
     */
    private static <T extends Item> void selectItemFromStrings(Context context, List<T> items, List<String> strings, OnItemSelectedListener<T> selectListener) {
        //new一个数组适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_type, strings);
        showItemAdapterDialog(context, items, adapter, selectListener);
    }

    /**
     * Default Item picker, with labels taken from getDisplayName; null or empty input is logged
     * and no dialog is shown.
     */
    private static <T extends Item> void selectItem(Context context, List<T> items, OnItemSelectedListener<T> selectListener) {
        if (items == null || items.size() == 0) {
            LogUtils.logDebug(TAG, "selectItem: items 为空");
            return;
        }
        List<String> strings = new ArrayList<>();
        for (T item : items) {
            strings.add(item.getDisplayName());
        }
        //new一个数组适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_type, strings);
        showItemAdapterDialog(context, items, adapter, selectListener);
    }

    /**
     * Shared single-choice dialog for Item lists. It checks for null or empty input again, because
     * selectItemFromStrings reaches it without a check of its own. Rows and list must be in the
     * same order, because the tapped position is used straight as an index into types.
     */
    private static <T extends Item> void showItemAdapterDialog(Context context, List<T> types, ArrayAdapter adapter, OnItemSelectedListener<T> selectListener) {
        if (types == null || types.size() == 0) {
            LogUtils.logDebug(TAG, "selectItem: items 为空");
            return;
        }
        // The AlertDialog is built fresh on each call and is not kept anywhere.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //设置内容适配器,点击事件
        builder.setSingleChoiceItems(adapter, -1, (dialog, position) -> {
            selectListener.onSelected(position, types.get(position));
            dialog.dismiss();
        });
        builder.create().show();
    }

    private static List<GenderItem> createGenderItems() {
        List<GenderItem> items = new ArrayList<>();
        // Codes 0 and 1 in that order, so here the row position equals the code: tapping the first
        // row gives position 0 and GenderItem(0).
        items.add(new GenderItem(0));
        items.add(new GenderItem(1));
        return items;
    }

    /**
     * types must not be null, as only the size is checked.
     */
    public static void selectVehicleType(Context context, ArrayList<VehicleType> types, OnTypeSelectedListener<VehicleType> selectListener) {
        if (types.size() == 0) {
            LogUtils.logDebug(TAG, "selectVehicleType: items 为空");
            return;
        }
        // Uses an explicit row layout. Each row shows the type's icon on the left and the icon_pen
        // image on the right, beside the getDes text.
        SimpleItemAdapter<VehicleType> adapter = new SimpleItemAdapter<>(context, types, R.layout.item_dialog_bottom_item_desc, (position, view, type) -> {
            TextView tv = view.findViewById(R.id.dialog_bottom_item_tv);
            View divider = view.findViewById(R.id.item_dialog_bottom_divider);
            tv.setText(type.getDes());
            tv.setCompoundDrawablesWithIntrinsicBounds(type.getIconRes(), 0, R.mipmap.icon_pen, 0);
            // Only the last row hides its divider. With three types, positions 0 and 1 stay
            // visible and position 2 (size - 1) is hidden. Both branches set the visibility, so a
            // row view used again does not keep an old setting.
            if (position == types.size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        });
        showTypeAdapterDialog(context, types, adapter, selectListener);
    }

    public static <T extends IType> void selectTypeFromArray(Context context, T[] types, OnTypeSelectedListener<T> selectListener) {
        // Arrays.asList returns a fixed-size view of the array, so the elements are copied into a
        // normal ArrayList first. An empty array ends in selectType's empty check.
        List<T> typeList = new ArrayList<>(Arrays.asList(types));
        selectType(context, typeList, selectListener);
    }

    /**
     * IType version of showItemAdapterDialog. Like selectType, it takes a non-null list and
     * returns on an empty one.
     */
    private static <T extends IType> void showTypeAdapterDialog(Context context, List<T> types, ArrayAdapter adapter, OnTypeSelectedListener<T> selectListener) {
        if (types.size() == 0) {
            LogUtils.logDebug(TAG, "selectType: types 为空");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //设置内容适配器,点击事件
        builder.setSingleChoiceItems(adapter, -1, (dialog, position) -> {
            selectListener.onSelected(position, types.get(position));
            dialog.dismiss();
        });
        builder.create().show();
    }

    public static void selectPhotoOperate(Context context, List<PhotoOperateType> types, OnTypeSelectedListener<PhotoOperateType> selectListener) {
        // Goes through the private path that also accepts a null list, logging and returning
        // without a dialog.
        showTypeChoiceDialog(context, types, selectListener);
    }

    /**
     * Adds the fragment with a transaction instead of calling DialogFragment.show.
     * commitAllowingStateLoss does not throw when it runs after the activity has saved its state,
     * where commit() would throw IllegalStateException; the cost is that the dialog may not be
     * restored.
     */
    public static void showDialogFragment(DialogFragment fragment, FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to show and dismiss it.
     * Note the mapping: header text goes to title, description text to message, and main tip text
     * to sub message.
     */
    public static LoadingDialog createTipDialog(Activity activity, String subTipHeaderText, String subTipDesText, String mainTipText) {
        LoadingDialog.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog.LoadingDialogBuilder(activity);
        loadingDialogBuilder.setTitle(subTipHeaderText);
        loadingDialogBuilder.setMessage(subTipDesText);
        loadingDialogBuilder.setSubMessage(mainTipText);
        return loadingDialogBuilder.create();
    }

    public static void showStringListPopup(View view, String title, List<String> strings, SortPopup.SortSelectListener<String> listener) {
        // The title, strings and listener are handed unchanged to SortPopup, anchored at the given
        // view.
        SortPopup.showSortPopup(view, title, strings, listener);
    }

    public static void showCluesDatePopup(View view, CluesDateType selectedType, TypePickerPopup.TypePickerListener<CluesDateType> listener) {
        // Offers every CluesDateType constant in declaration order, along with the currently
        // selected one.
        TypePickerPopup.showTypePopup(view, selectedType, Arrays.asList(CluesDateType.values()), listener);
    }

    /**
     * 添加客户单位对话框
     */
    public static void showAddCustomerUnitDialog(FragmentManager manager) {
        AddCustomerUnitDialog.newInstance().show(manager, AddCustomerUnitDialog.TAG);
    }

    /**
     * 客户备注对话框
     */
    public static void showCustomerRemindDialog(FragmentManager manager,String contactGid, String remark, CustomerRemindDialog.RemindCallback callback) {
        // The contact id, remark and callback go into the fragment's factory, and the fragment is
        // shown under its class TAG.
        CustomerRemindDialog.newInstance(contactGid, remark, callback).show(manager, CustomerRemindDialog.TAG);
    }

    /**
     * 修改印象对话框
     */
    public static void showModifyImpressionDialog(FragmentManager manager,String contact_gid, String content, ModifyImpressionDialog.OnImpressionModifiedListener listener) {
        // Same pattern: the factory gets the contact id, the current content and the listener.
        ModifyImpressionDialog.createWithContent(contact_gid, content, listener).show(manager, ModifyImpressionDialog.TAG);
    }

    /**
     * 添加短信模板
     */
    public static void showAddSmsTemplateDialog(FragmentManager manager, AddSmsTemplateDialog.SuccessCallback callback) {
        // Only a success callback is passed on, so the caller hears back only through it.
        AddSmsTemplateDialog.newInstance(callback).show(manager, AddSmsTemplateDialog.TAG);

    }

    /**
     * 下载弹窗
     */
    public static void showDownloadSelectedDialog(FragmentManager manager,DownloadSelectedDialog.OnTypeSelectedListener listener){
        // The listener is handed to the fragment's factory, and any choice made in the dialog
        // comes back through it.
        DownloadSelectedDialog dialog = DownloadSelectedDialog.create(listener);
        dialog.show(manager, SelectRelatedOrderDialog.TAG);
    }

    public static void showGpsCarDetailDialog(FragmentManager fragmentManager,String gid) {
        // The fragment is built with no arguments, so the gid parameter does not reach it.
        GPSCarDetailDialogFragment fragment = GPSCarDetailDialogFragment.newInstance();
        fragment.show(fragmentManager, GPSCarDetailDialogFragment.TAG);
    }

    public static void showUnlockSuccessDialog(FragmentManager manager, CluesMsgEntity entity){
        // The entity is passed into the fragment's factory before it is shown under its class TAG.
        CluesUnlockSuccessDialog dialog = CluesUnlockSuccessDialog.newInstance(entity);
        dialog.show(manager,CluesUnlockSuccessDialog.TAG);
    }

    /**
     * 待解锁弹窗
     */
    public static void showWaitUnlockDialog(FragmentManager fragmentManager, String balance, String unlockTime, View.OnClickListener callback) {
        // Balance and unlock time arrive as already formatted strings, together with a click
        // callback for the fragment.
        CluesWaitUnlockDialog dialog = CluesWaitUnlockDialog.newInstance(balance,unlockTime,callback);
        dialog.show(fragmentManager,CluesWaitUnlockDialog.TAG);
    }

    /**
     * 解锁失败弹窗
     */
    public static void showUnlockFailDialog(FragmentManager manager, String unlockBalance, String cluesMessage) {
        // Takes string values for the unlock balance and the message, and shows no callback.
        CluesUnlockFailDialog dialog = CluesUnlockFailDialog.newInstance(unlockBalance,cluesMessage);
        dialog.show(manager,CluesUnlockFailDialog.TAG);
    }

    /**
     * 申诉中
     */
    public static void showInAppealDialog(FragmentManager manager, CluesAppealInfoEntity entity, View.OnClickListener callback) {
        // The appeal entity and a click callback are both given to the factory.
        CluesInAppealDialog dialog = CluesInAppealDialog.newInstance(entity,callback);
        dialog.show(manager,CluesInAppealDialog.TAG);
    }

    /**
     * 申诉失败
     */
    public static void showAppealFailDialog(FragmentManager manager,CluesAppealInfoEntity entity) {
        // Only the appeal entity is given, so no result comes back to the caller from this dialog.
        CluesAppealFailDialog dialog = CluesAppealFailDialog.newInstance(entity);
        dialog.show(manager,CluesAppealFailDialog.TAG);

    }
}
