/*
 * Second step of releasing a free ride: the user picks a car, enters a price and remark and ticks
 * four option boxes, and the data goes to the server in two calls. The first step's
 * QuotationSubmitProParams arrive by a sticky EventBus event once initToolbar registers, and the
 * chosen car arrives as a plain event. The toolbar end button validates the form, asks for
 * confirmation and calls submitQuote. QuoteSubmitCallback then submits the car against the
 * returned quotation_gid, and QuotationCarsSubmitCallback opens the success page. Registration in
 * initToolbar is undone in onDestroy.
 */
package www.lvchehui.com.carteam.modules.freeride;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.base.BaseSubmitFormActivity;
import www.lvchehui.com.carteam.bean.QuotationCarsSubmitBean;
import www.lvchehui.com.carteam.bean.QuoteSubmitBean;
import www.lvchehui.com.carteam.entity.CarsGetListEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.request.QuotationSubmitProParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.InputDialog;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 发布第二步
 */
@ContentView(R.layout.activity_free_ride_release_second)
public class FreeRideReleaseSecondActivity extends BaseSubmitFormActivity {

  @ViewInject(R.id.toolbar) private CustomToolbar toolbar;
  /*促销*/
  @ViewInject(R.id.table_check_box) private CheckBox tableCheck;
  /**
   * Starts at 1 but is overwritten by collectOptionFlags before every submit, so the server
   * receives "1" for ticked and "0" for unticked; the same holds for the three flags below.
   */
  private int tableFlag = 1;
  /*加油卡*/
  @ViewInject(R.id.gasoline_check_box) private CheckBox gasolineCheck;
  private int gasolineFlag = 1;
  /*过路过桥*/
  @ViewInject(R.id.road_bridge_check_box) private CheckBox roadBridgeCheck;
  private int roadBridgeFlag = 1;
  /*停车费*/
  @ViewInject(R.id.parking_check_box) private CheckBox parkingCheck;
  private int parkingFlag = 1;

  @ViewInject(R.id.car_select_view) private TextView carSelectView;
  @ViewInject(R.id.remark_edit) private EditText remarkEdit;
  @ViewInject(R.id.price_edit) private ClearEditText priceEdit;

  /*报价详情*/
  @ViewInject(R.id.price_detail_layout) private LinearLayout priceDetailLayout;
  @ViewInject(R.id.fee_text) private TextView feeText;
  @ViewInject(R.id.total_text) private TextView totalText;

  /**
   * Set by getCar. The second request reads motorcade_gid and cars_gid from it, and validateInput
   * only checks that the car text is non-empty.
   */
  private CarsGetListEntity selectedCar;
  private QuotationSubmitProParams submitParams;

  /**
   * Integer value of priceEdit, recomputed after each edit and 0 when the field is empty. It, not
   * the raw text, is what gets submitted.
   */
  private int fleetQuote;

  @Event({R.id.back_image, R.id.table_check_box, R.id.gasoline_check_box, R.id.road_bridge_check_box,
          R.id.parking_check_box, R.id.table_check_box, R.id.car_select_view, R.id.submit_button})
  private void checkOnClick(View view) {
    switch (view.getId()) {
      case R.id.back_image:/*返回*/
        onBackPressed();
        break;
      case R.id.table_check_box:/*促销*/
        tableCheck.setText(tableCheck.isChecked() ? getString(R.string.content_promotion)
          : getString(R.string.promotion));
        break;
      case R.id.gasoline_check_box:/*加油卡*/
        gasolineCheck.setText(gasolineCheck.isChecked() ? getString(R.string.content_gasoline_card)
          : getString(R.string.gasoline_card));
        break;
      case R.id.road_bridge_check_box:/*过路过桥*/
        roadBridgeCheck.setText(roadBridgeCheck.isChecked() ? getString(R.string.content_road_bridge)
          : getString(R.string.road_bridge));
        break;
      case R.id.parking_check_box:/*停车费*/
        parkingCheck.setText(parkingCheck.isChecked() ? getString(R.string.content_parking)
          : getString(R.string.parking));
        break;
      case R.id.car_select_view:/*选择车辆*/
        startActivity(CarListActivity.newIntent(this));
        break;
      case R.id.submit_button:/*提交*/
        showConfirmDialog();
        break;
      default:
        break;
    }
  }

  /**
   * 更新费用显示
   */
  private void updateFeeDisplay(int fleetQuote) {
    // Passed as the second format argument of the fee string, beside the quote and the computed
    // fee.
    int number = 10;
    // The detail layout is hidden only at exactly 0, and the texts are refreshed only for positive
    // quotes. For example, 500 gives a fee of 50.0 and a total of 550.0.
    priceDetailLayout.setVisibility(fleetQuote == 0 ? View.GONE : View.VISIBLE);
    if (fleetQuote > 0) {
      double fee = fleetQuote * 0.1;
      feeText.setText(getString(R.string.content_release_fleet_fee, fleetQuote, number, fee));
      totalText.setText(getString(R.string.content_release_fleet_total_fee, fleetQuote + fee));
    }
  }

  private void openSucceedPage() {
    // Index of the activity just below this one. This needs at least two entries on App's stack,
    // and that previous screen is closed together with this one before the success page starts.
    int locationOfPage = App.getInstance().activityStack.size() - 2;
    WeakReference<Activity> activityWeakReference = App.getInstance().activityStack.get(locationOfPage);
    Activity activity = activityWeakReference.get();
    activity.finish();
    this.finish();
    Intent intent = new Intent(this, FreeRideReleaseSucceedActivity.class);
    startActivity(intent);
  }

  private boolean validateInput() {
    // Car first, then price. The first empty field shows its own message and stops the check, so
    // at most one dialog appears.
    if (TextUtils.isEmpty(carSelectView.getText())) {
      showMessageDialog(R.string.err_select_car_needed);
      return false;
    }

    if (TextUtils.isEmpty(priceEdit.getText())) {
      showMessageDialog(R.string.err_release_fleet_quotation_needed);
      return false;
    }

    return true;
  }

  private void submitQuote() {
    hideLoading();

    // Flags must be read from the checkboxes before they are copied into submitParams, or the
    // initial values would be sent.
    collectOptionFlags();
    submitParams.is_table = tableFlag+"";
    submitParams.is_gasoline = gasolineFlag+"";
    submitParams.is_road_and_bridge = roadBridgeFlag+"";
    submitParams.is_parking = parkingFlag+"";
    // Prefixing "" makes the remark always a String, empty when nothing was typed.
    submitParams.quotation_remark = "" + remarkEdit.getText().toString();
    LogUtils.logDebug("ScarMnext:" + priceEdit.getText().toString());
    submitParams.motorcade_quotation_money = fleetQuote+"";
    submitParams.use_type = "5";
    LogUtils.logDebug("报价参数：" + submitParams);
    showTitleWithEnd("提交报价");
    // Starts the chain: QuoteSubmitCallback, on success, sends the car request, and only that
    // request's success leads to openSucceedPage.
    ServerApi.getInstance().submitQuotationPro(submitParams, new QuoteSubmitCallback());
  }

  @Override
  protected void onEndClick() {
    super.onEndClick();

    // Validation runs before the dialog is built, so an incomplete form never reaches the confirm
    // step.
    if (!validateInput()) return;

    InputDialog inputDialog = new InputDialog(this);
    inputDialog.create();
    inputDialog.setHasTitle(false);
    inputDialog.setMessage(getString(R.string.release_fleet_second_confirm));
    inputDialog.setHasCancel(false);
    // The dialog has no cancel button. The release button is the only path into submitQuote.
    inputDialog.setConfirmButton(getString(R.string.release), new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        submitQuote();
      }
    });
    inputDialog.show();
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();

    // Also subscribes getCar for the car chosen in CarListActivity. The matching unregister is in
    // onDestroy.
    EventBus.getDefault().register(this);

    setupToolbar(toolbar, getString(R.string.quotation_second));
    endTitle.setText(getString(R.string.quotation_progress));

    priceEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // An empty field maps to 0, which hides the price detail layout in updateFeeDisplay.
        fleetQuote = TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString());
        LogUtils.logDebug("车队报价：" + fleetQuote);
        updateFeeDisplay(fleetQuote);
      }
    });
  }

  /**
   * Receives the car picked on the list screen, shows plate, seats and model, then finishes the
   * activity App reports as current so the list screen closes.
   */
  @Subscribe public void getCar(CarsGetListEntity carEntity) {
    selectedCar = carEntity;
    carSelectView.setText(OrderDisplayHelper.seatedVehicleText(carEntity.plate_number, carEntity.seat_number_just, carEntity.vehicle_model));
    App.getInstance().currentActivity().finish();
  }

  /**
   * Because the event is sticky, the first step's params arrive on registration. The remark is
   * read from remarkEdit when the quote is submitted.
   */
  @Subscribe(sticky = true) public void getScarMFirstep(QuotationSubmitProParams scarMFirstStep) {
    this.submitParams = scarMFirstStep;
  }

  /**
   * Back asks for confirmation instead of closing the form straight away. The back_image click
   * also routes here.
   */
  @Override public void onBackPressed() {
    showConfirmExitDialog();
  }

  /**
   * Shown for submit_button. It has a single OK button whose listener does nothing further, so
   * sending still happens through the toolbar end button.
   */
  private void showConfirmDialog() {
    InputDialog inputDialog = new InputDialog(this);
    inputDialog.create();
    inputDialog.setTitle(getString(R.string.reject_feedback_title));
    inputDialog.setMessage(getString(R.string.sendQuotation_first_confirm));
    inputDialog.setHasCancel(false);
    inputDialog.setConfirmButton(getString(R.string.ok), new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });
    inputDialog.show();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 收集选项标识：
   * 1 表示打勾，0表示未打勾
   */
  private void collectOptionFlags(){
    tableFlag = flagOf(tableCheck);
    gasolineFlag = flagOf(gasolineCheck);
    roadBridgeFlag = flagOf(roadBridgeCheck);

    parkingFlag = parkingCheck.isChecked() ? 1 : 0;
    parkingFlag = flagOf(parkingCheck);
  }

  /**
   * Maps a checkbox to the 1/0 value the request fields carry.
   */
  private int flagOf(CheckBox checkBox){
    return checkBox.isChecked() ? 1 : 0;
  }

  /**
   * 报价回调
   */
  class QuoteSubmitCallback extends ResponseCallback<QuoteSubmitBean> {

    /**
     * On failure the user gets a message, and submitParams is logged for diagnosis.
     */
    @Override public void onError(Throwable throwable, boolean isOnCallback) {
      super.onError(throwable, isOnCallback);
      registerActivity();
      showMessage("顺风车发布失败");
      LogUtils.logDebug("submitParams:" + submitParams.toString());
    }

    @Override public void onSuccess(QuoteSubmitBean quoteSubmitBean) {
      super.onSuccess(quoteSubmitBean);
      LogUtils.logDebug("submitBean:" + quoteSubmitBean.toString());
      registerActivity();
      // An errCode of -1 counts as failure and ends the flow without a message. Any other code
      // links selectedCar to the new quotation_gid.
      if (quoteSubmitBean.errCode != -1) {
        hideLoading();
        /*提交报价成功，然后提交车辆*/
        ServerApi.getInstance()
          .submitQuotationCars(selectedCar.motorcade_gid, selectedCar.cars_gid,
            quoteSubmitBean.resData.quotation_gid, new QuotationCarsSubmitCallback());
      }
    }
  }

  /**
   * 提交车辆回调
   */
  class QuotationCarsSubmitCallback extends ResponseCallback<QuotationCarsSubmitBean> {
    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
      super.onError(throwable, isOnCallback);
      registerActivity();
      showMessage("顺风车发布失败");
      LogUtils.logDebug("submitParams:" + submitParams.toString());
    }

    @Override
    public void onSuccess(QuotationCarsSubmitBean quotationCarsSubmitBean) {
      super.onSuccess(quotationCarsSubmitBean);
      LogUtils.logDebug("QuotationCarsSubmitBean:" + quotationCarsSubmitBean);
      // Only here is the release finished: openSucceedPage closes the first step and this screen,
      // then shows the result page.
      if (quotationCarsSubmitBean.errCode != -1) {
        registerActivity();
        openSucceedPage();
      }
    }
  }
}
