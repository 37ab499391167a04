/*
 * Shows a paged, pull-to-refresh list of credit-score change records. The base list activity
 * drives the flow: it calls initRequest with a page number, unwraps each response through
 * convertToBeanList and hands the items to the adapter. The adapter renders each record's signed
 * change, running credit total, reason and time.
 */
package www.lvchehui.com.carteam.modules.creditvalue;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListAct;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.CreditFlowGetCreditListBean;
import www.lvchehui.com.carteam.entity.CreditFlowGetCreditListEntity;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.TextHelper;

public class CreRecordListAct extends BaseListAct<CreditFlowGetCreditListBean> {
    @Override
    protected boolean isSwipeRefreshLayoutEnabled() {
        return true;
    }
    @Override
    protected boolean isPageEnabled() {
        return true;
    }
    @Override
    protected boolean isDataGot() {
        return false;
    }
    @Override
    protected void initViews() {
        super.initViews();
        setTitleV(mTitleView, getString(R.string.title_credit_record));
        // Hides the submit button that the base layout provides; this screen only displays
        // records.
        m_include_btn_submit.setVisibility(View.GONE);
    }

    @Override
    protected List convertToBeanList(CreditFlowGetCreditListBean bean) {
        // The record list is the response's resData field, returned as it arrived.
        return bean.resData;
    }
    @Override
    protected int getSizeInPage() {
        // Also sent as the page size in initRequest, so both use the same 20.
        return 20;
    }
    @Override
    protected BasePageAdapter initAdapter() {
        return new CreditRecordAdapter();
    }
    @Override
    protected Callback.Cancelable initRequest(int page) {
        // Requests the given page with getSizeInPage() rows and passes this activity as the
        // response callback.
        return ServerApi.getInstance().getCreditList(page, getSizeInPage(),3,this);
    }

    class CreditRecordAdapter extends BasePageAdapter<CreditFlowGetCreditListEntity> {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record,parent,false);

            return new CreditRecordViewHolder(view);
        }
        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only record holders are filled; any other holder type is left untouched.
            if (holder instanceof CreditRecordViewHolder) {
                CreditRecordViewHolder crvh=(CreditRecordViewHolder) holder;
                CreditFlowGetCreditListEntity cflgce=items.get(position);
                // Inserts the running credit total into the string resource's format pattern.
                String credit=String.format(getString(R.string.creadt_credit),cflgce.curren_credit);
               // Non-negative changes get an explicit plus sign; negatives already carry a minus,
               // e.g. 5 shows "+5", 0 shows "+0", -3 shows "-3".
               if (cflgce.quantity_change>=0){
                   crvh.changeView.setText("+"+cflgce.quantity_change);
               }else{
                   crvh.changeView.setText(""+cflgce.quantity_change);
               }
                crvh.creditView.setText(credit);
                crvh.reasonView.setText(cflgce.reason);
              // add_time is multiplied into milliseconds; the L suffix makes the multiply long, so
              // a value above about 2.1 million does not overflow int. The pattern shows month,
              // day, hour and minute, with no year.
              String time = TextHelper.formatDate(cflgce.add_time * 1000L, "MM月dd日 HH:mm");
                crvh.timeView.setText(time);

            }
        }
        class CreditRecordViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(R.id.change)
            private TextView changeView;
            @ViewInject(R.id.credit)
            private TextView creditView;
            @ViewInject(R.id.time)
            private TextView timeView;
            @ViewInject(R.id.reason)
            private TextView reasonView;
            public CreditRecordViewHolder(View itemView) {
                super(itemView);
                // Fills the @ViewInject fields from itemView; without this call the four TextViews
                // stay null.
                x.view().inject(this, itemView);
            }
        }
    }
}
