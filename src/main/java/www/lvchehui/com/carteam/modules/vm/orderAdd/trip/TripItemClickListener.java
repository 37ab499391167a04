/*
 * Forwards a click on a trip row to TripsFragment.bindTripTimeCheck. It passes the row's check
 * box, container, label, position, price, toll-fee, total-fee and footer views, all captured when
 * the listener was built, plus the clicked view. It keeps no state beyond these final references,
 * so one instance serves one row.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TripItemClickListener
        implements View.OnClickListener {
    private final TripsFragment fragment;
    private final CheckedTextView checkBox;
    private final LinearLayout container;
    private final TextView label;
    private final int position;
    private final TextView priceView;
    private final TextView feeView;
    private final TextView totalView;
    private final LinearLayout footer;

    public TripItemClickListener(TripsFragment fragment,
                                 CheckedTextView checkBox,
                                 LinearLayout container, TextView label,
                                 int position, TextView priceView,
                                 TextView tollFeeView,
                                 TextView totalFeeView,
                                 LinearLayout footer) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.container = container;
        this.label = label;
        this.position = position;
        this.priceView = priceView;
        // The toll-fee and total-fee views are stored as feeView and totalView and passed on in
        // that order.
        this.feeView = tollFeeView;
        this.totalView = totalFeeView;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        fragment.bindTripTimeCheck(checkBox, container, label, position,
                priceView, feeView, totalView, footer, view);
    }
}
