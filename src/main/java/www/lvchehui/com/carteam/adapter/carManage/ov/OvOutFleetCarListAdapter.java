/*
 * Binds out-fleet vehicle rows. One line holds the seat count, model, plate and order count; a
 * star rating is shown but disabled, so it is read-only; and the purchase time is formatted below.
 */
package www.lvchehui.com.carteam.adapter.carManage.ov;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetCarListResponse;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class OvOutFleetCarListAdapter extends BaseQuickAdapter<OvGetOutFleetCarListResponse, BaseViewHolder> {


    protected OvOutFleetCarListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvGetOutFleetCarListResponse item) {

        helper.setText(R.id.item_car_seat_current, item.getSeat_number_just() + "座" +
                item.getVehicle_model() + "  " + item.getPlate_number() + "/订单" + item.getDemand_nums());

        // A null star value is drawn as zero stars, so a row never keeps the rating left by an
        // earlier bind.
        if (item.getCondition_star() != null) {
            ((RatingBar) helper.getView(R.id.item_car_rating)).setRating((int) (item.getCondition_star()));
        } else {
            ((RatingBar) helper.getView(R.id.item_car_rating)).setRating(0);
        }
         ((RatingBar) helper.getView(R.id.item_car_rating)).setEnabled(false);

        // buy_time is converted to a string before formatting, because formatFundDetail is given a
        // string form here.
        helper.setText(R.id.item_order_time, "车购置:" + TimeUtils.formatFundDetail(String.valueOf(item.getBuy_time())));

        // The plate-number view is cleared on each bind, since the plate already appears in the
        // first line.
        helper.setText(R.id.item_car_plate_number, "");

        helper.getView(R.id.item_car_image);
        helper.getView(R.id.item_car_menage);
        helper.getView(R.id.choose_out_car);

    }
}
