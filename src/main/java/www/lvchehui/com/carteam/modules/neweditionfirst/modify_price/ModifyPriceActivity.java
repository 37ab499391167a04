/*
 * Form for entering or clearing the quote of one vehicle. The launching intent supplies the
 * vehicle item, a type of XL or RX, a demand id and an address id, and fillFormFromIntent decides
 * from them which price rows and whether the delete button appear. Saving runs validateInputs,
 * which copies each accepted number into the shared carItem, then returns that item with result
 * code 2. Deleting calls the offline-quote service through clearQuote and, on success, posts two
 * quote events and returns the item with result code 3. Both click paths read carItem and
 * vehicleType, so these must be filled in onCreate first.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.modify_price;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class ModifyPriceActivity extends SimpleActivity {
    @BindView(R.id.tv_licensePlate)
    TextView tvLicensePlate;
    @BindView(R.id.llyt_fleetQuotation)
    LinearLayout llytFleetQuotation;
    @BindView(R.id.edt_fleetQuotation)
    EditText edtFleetQuotation;
    @BindView(R.id.llyt_overKilometreCost)
    LinearLayout llytOverKilometreCost;
    @BindView(R.id.edt_overKilometreCost)
    EditText edtOverKilometreCost;
    @BindView(R.id.llyt_overtimeCharges)
    LinearLayout llytOvertimeCharges;
    @BindView(R.id.edt_overtimeCharges)
    EditText edtOvertimeCharges;
    @BindView(R.id.tv_delete_quote)
    TextView tvDeleteQuote;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * The same instance is written to by validateField and then placed in the result intent, so
     * the caller receives the edited values in this object.
     */
    private CarItemEntity carItem;
    private String vehicleType;
    private String demandGid;
    private String addressId;

    /**
     * Does nothing when the vehicle id is empty; the addressId parameter shadows the field, so XL
     * callers that pass null send no address while the demand id still comes from the field.
     */
    private void clearQuote(String carsGid, String addressId) {
        if (TextUtils.isEmpty(carsGid)) {
            return;
        }

        XbcClient.quoteCarsOthersOffLine(demandGid, addressId, carsGid, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object other, String msg, int code) {
                ToastUtils.showShortToast("清除成功");
                // Both the add and the edit quote events are posted before the item goes back with
                // result code 3 and the screen closes.
                postEvent(EventType.ROUTE_QUOTE_ADD);
                postEvent(EventType.ROUTE_QUOTE_EDIT);
                Intent intent = new Intent();
                intent.putExtra("data", carItem);
                setResult(3, intent);
                finish();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillFormFromIntent();
    }

    private void fillFormFromIntent() {
        // These extra keys must match the ones the launcher used, including whitchType exactly as
        // spelled.
        carItem = (CarItemEntity) getIntent().getSerializableExtra("data");
        vehicleType = getIntent().getStringExtra("whitchType");
        demandGid = getIntent().getStringExtra("arg_demand_gid");
        addressId = getIntent().getStringExtra("ADDRESSID");

        // XL shows only the quotation row; RX adds the kilometre row and shows the overtime row
        // only when use type is 4; any other type keeps the layout's default visibility.
        if (vehicleType.equals("XL")) {
            llytFleetQuotation.setVisibility(View.VISIBLE);
            llytOverKilometreCost.setVisibility(View.GONE);
            llytOvertimeCharges.setVisibility(View.GONE);
        } else if (vehicleType.equals("RX")) {
            llytFleetQuotation.setVisibility(View.VISIBLE);
            llytOverKilometreCost.setVisibility(View.VISIBLE);
            if (carItem.getUseType() == 4) {
                llytOvertimeCharges.setVisibility(View.VISIBLE);
            } else {
                llytOvertimeCharges.setVisibility(View.GONE);
            }
        }

        // For a 7-seat vehicle the label reads 报价车型：7座 followed directly by the plate number.
        tvLicensePlate.setText("报价车型：" + carItem.seat_number_just + "座" + carItem.plate_number);
        // Stored values are prefilled only when non-null and non-empty, otherwise the field keeps
        // whatever the layout gives it.
        if (carItem.getPrice() != null && !carItem.getPrice().equals("")) {
            edtFleetQuotation.setText(carItem.getPrice());
        }
        if (carItem.getOverKiloMoney() != null && !carItem.getOverKiloMoney().equals("")) {
            edtOverKilometreCost.setText(carItem.getOverKiloMoney());
        }
        if (carItem.getOverTimeMoney() != null && !carItem.getOverTimeMoney().equals("")) {
            edtOvertimeCharges.setText(carItem.getOverTimeMoney());
        }
        // The delete button appears only for online status 1 or 2, while null or any other status
        // hides it, the same status rule the overtime validation uses.
        if (carItem.getOnlineStatus() != null) {
            if (carItem.getOnlineStatus() == 1 || carItem.getOnlineStatus() == 2) {
                tvDeleteQuote.setVisibility(View.VISIBLE);
            } else {
                tvDeleteQuote.setVisibility(View.GONE);
            }
        } else {
            tvDeleteQuote.setVisibility(View.GONE);

        }

    }

    /**
     * Returns "success" or the first error message. Fields are checked in order: price, then
     * kilometre (RX only), then overtime (online status 1 or 2, and only while its row is shown).
     */
    private String validateInputs() {
        String result = validateField(edtFleetQuotation, "F");

        if (vehicleType.equals("RX")) {
            if (result.equals("success")) {
                result = validateField(edtOverKilometreCost, "K");
            }

        }
        if (carItem.getOnlineStatus() != null) {
            if (carItem.getOnlineStatus() == 1 || carItem.getOnlineStatus() == 2) {
                // Example: an RX item with use type 3 and online status 1 has its overtime row
                // hidden, so an empty overtime field is not checked.
                if (result.equals("success") && llytOvertimeCharges.getVisibility() == View.VISIBLE) {
                    result = validateField(edtOvertimeCharges, "T");
                }
            }
        }
        return result;
    }

    /**
     * Returns an error message only when the field is empty; otherwise it parses the text of the
     * field chosen by marker, not by element, as an integer and stores its string form on carItem,
     * so 007 is saved as 7. An empty field with a marker other than F, K or T falls through and
     * counts as success.
     */
    private String validateField(EditText element, String marker) {
        if (element.getText().toString().equals("")) {
            if (marker.equals("F")) {
                return "费用不能为空";
            } else if (marker.equals("K")) {
                return "超公里费用不能为空";
            } else if (marker.equals("T")) {
                return "超时费用不能为空";
            }
        }
        if (marker.equals("F")) {
            carItem.setPrice(Integer.valueOf(edtFleetQuotation.getText().toString()).toString());
        } else if (marker.equals("K")) {
            carItem.setOverKiloMoney(Integer.valueOf(edtOverKilometreCost.getText().toString()).toString());
        } else if (marker.equals("T")) {
            carItem.setOverTimeMoney(Integer.valueOf(edtOvertimeCharges.getText().toString()).toString());
        }
        return "success";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_price_new;
    }

    @Override
    protected String getToolbarTitle() {
        return "立即报价";
    }

    @OnClick({R.id.tv_save, R.id.tv_delete_quote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // validateInputs both checks and writes values; on failure it is called again only
                // to fetch the message, which matches the first because the inputs have not
                // changed.
                if (validateInputs().equals("success")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", carItem);
                    // Result code 2 marks a saved quote, distinct from code 3 sent by a cleared
                    // one.
                    setResult(2, intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(validateInputs());
                }

                break;
            case R.id.tv_delete_quote:
                // XL quotes are cleared without an address id and RX quotes with the one from the
                // intent, while any other type does nothing.
                if (vehicleType.equals("XL")) {
                    clearQuote(carItem.cars_gid, null);
                } else if (vehicleType.equals("RX")) {
                    clearQuote(carItem.cars_gid, addressId);
                }
                break;
            default:
                break;
        }
    }
}
