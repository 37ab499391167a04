/*
 * Shows the seat counts that the trusteeship mini-program profile enables and returns the one the
 * user taps to the calling screen. The profile query starts from the title-bar setup hook. Its
 * callback fills carTypes and only then attaches a list adapter. A tap on a row's button puts the
 * seat number in the result Intent under EXTRA_SEAT_NUMBER and closes the screen, and
 * getSeatNumber reads it back for the caller.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class MiniProgramCarSelectActivity extends BaseNormalActivity {

  /**
   * Seat counts enabled in the profile, filled by the query callback and shared with the adapter
   * as its data list.
   */
  List<Integer> carTypes = new ArrayList<Integer>();

  @BindView(R.id.rv_car_seat)
  RecyclerView mRvCarSeat;

  /**
   * Start this with startActivityForResult and read the choice with getSeatNumber.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, MiniProgramCarSelectActivity.class);
  }

  /**
   * The profile request is fired from this hook, so it is sent each time the base class calls it.
   */
  @Override
  protected void initTitleBarVisibility() {
    super.initTitleBarVisibility();

    XbcClient.queryTrusteeShipMiniProfile(new EntityObserver<TrusteeShipProfileEntity>() {

      @Override
      protected void onGot(TrusteeShipProfileEntity result, String errorMsg, int httpCode) {
        // A null result leaves carTypes empty, and the list never receives an adapter.
        if (result != null) {
          // The flags are tested in fixed ascending order. For example, v7 and v18 set gives the
          // list [7, 18].
          if (result.cars_type_set.v4){
            carTypes.add(4);
          }
          if (result.cars_type_set.v7){
            carTypes.add(7);
          }
          if (result.cars_type_set.v11){
            carTypes.add(11);
          }
          if (result.cars_type_set.v13){
            carTypes.add(13);
          }
          if (result.cars_type_set.v18){
            carTypes.add(18);
          }
          if (result.cars_type_set.v21){
            carTypes.add(21);
          }
          if (result.cars_type_set.v27){
            carTypes.add(27);
          }
          if (result.cars_type_set.v32){
            carTypes.add(32);
          }
          if (result.cars_type_set.v37){
            carTypes.add(37);
          }
          if (result.cars_type_set.v43){
            carTypes.add(43);
          }
          if (result.cars_type_set.v49){
            carTypes.add(49);
          }
          if (result.cars_type_set.v53){
            carTypes.add(53);
          }
          // With no enabled type, neither a layout manager nor an adapter is attached, so the
          // RecyclerView shows nothing.
          if (carTypes.size() > 0){
            mRvCarSeat.setLayoutManager(new LinearLayoutManager(MiniProgramCarSelectActivity.this));
            MiniProgramCarAdapter carAdapter = new MiniProgramCarAdapter(carTypes);
            mRvCarSeat.setAdapter(carAdapter);
          }
        }
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_mini_program_car_select;
  }

  @Override
  protected String getDefaultTitle() {
    return "小程序车辆选择";
  }

  /**
   * Returns 0 both when data is null and when the extra is missing, so 0 means no seat was chosen.
   */
  public static int getSeatNumber(Intent data) {
    if (data != null) {
      return data.getIntExtra("EXTRA_SEAT_NUMBER", 0);
    }
    return 0;
  }

  /**
   * The adapter is an inner class so that its click handler can call the activity's setResult and
   * finish.
   */
  public class MiniProgramCarAdapter extends BaseAdapter<Integer, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    MiniProgramCarAdapter(List<Integer> data) {
      super(R.layout.item_mini_selected_car, data);
      setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
      super.convert(helper, item);

      // For item 7 the row text is "7座（乘客 7人）".
      helper.setText(R.id.tv_car_type, item+"座（乘客 "+item+"人）");
      // Registers btn_car so that its clicks reach onItemChildClick with this row's position.
      helper.addOnClickListener(R.id.btn_car);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // The position indexes the adapter's data, which is the carTypes list.
      int carNumber = getData().get(position);

      Intent intent = new Intent();
      intent.putExtra("EXTRA_SEAT_NUMBER", carNumber);
      // RESULT_OK plus the extra is what getSeatNumber reads in the caller.
      setResult(RESULT_OK, intent);
      finish();
    }
  }

}
