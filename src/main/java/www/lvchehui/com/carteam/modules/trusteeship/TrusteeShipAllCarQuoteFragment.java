/*
 * Shows a paged list of trusteeship cars, drops every entry whose check_status is -1 before the
 * base list fragment sees a page, and reports a tapped car to a listener. The first page
 * (loadData) and later pages (nextPage) make the same query with the fragment's page and page
 * size. They differ only in which base-class observer receives the result. handleResult and
 * handleMoreResult filter that result in place before passing it on. Taps on a row's text go
 * through the inner adapter, which reads the fragment's selectListener.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class TrusteeShipAllCarQuoteFragment extends BaseIncludeCountListFragment<TrusteeShipCarItemEntity, IncludeCountListEntity<TrusteeShipCarItemEntity>> {
    private OnCarSelectedListener selectListener;
    /**
     * The listener goes straight onto the instance; the Bundle set as arguments stays empty.
     */
    public static TrusteeShipAllCarQuoteFragment newInstance(OnCarSelectedListener selectedListener) {

        Bundle args = new Bundle();
        TrusteeShipAllCarQuoteFragment fragment = new TrusteeShipAllCarQuoteFragment();
        fragment.setSelectListener(selectedListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<TrusteeShipCarItemEntity, BaseViewHolder> createAdapter() {
        return new TrusteeShipSimpleCarAdapter();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base step runs before the query, and the query reads getPage() only after that step
        // has run.
        super.nextPage();
        XbcClient.queryTrusteeShipCarList(0, getPage(), getPageSize(), this.getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.queryTrusteeShipCarList(0, getPage(), getPageSize(), getRefreshObserver());
    }
    public void setSelectListener(OnCarSelectedListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void handleResult(List<TrusteeShipCarItemEntity> items, String message, int res) {
        // Filtering comes before the base call so removed cars are never handed on; the base class
        // gets the same list object, now possibly shorter.
        removeUnquotedCars(items);
        super.handleResult(items, message, res);
    }
    /**
     * Removes entries in place through the iterator, because List.remove inside a for-each would
     * throw ConcurrentModificationException. A null or empty list is left as is, and the list must
     * support removal. Example: statuses [0, -1, 2] leave [0, 2].
     */
    private void removeUnquotedCars(List<TrusteeShipCarItemEntity> items){
        if(items != null && !items.isEmpty()){
            Iterator<TrusteeShipCarItemEntity> iterator = items.iterator();
            while (iterator.hasNext()){
                TrusteeShipCarItemEntity itemEntity = iterator.next();
                if(itemEntity.check_status == -1){
                    iterator.remove();;
                }
            }
        }
    }

    @Override
    protected void handleMoreResult(List<TrusteeShipCarItemEntity> items, String message, int res) {

        removeUnquotedCars(items);
        super.handleMoreResult(items, message, res);
    }

    public interface OnCarSelectedListener{
        void onCarSelected(TrusteeShipCarItemEntity carEntity);
    }
    /**
     * Inner, not static, so a tap can reach the enclosing fragment's selectListener. Registering
     * itself as the child-click listener routes taps on tv_city_quote, added in convert, to
     * onItemChildClick.
     */
    public class TrusteeShipSimpleCarAdapter extends BaseAdapter<TrusteeShipCarItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        TrusteeShipSimpleCarAdapter() {
            super(R.layout.item_vm_trustee_ship_car_quote);
            // register our click listener
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipCarItemEntity item) {
            super.convert(helper, item);
            TextView mTvCity = helper.getView(R.id.tv_city_quote);
            // Example: plate "A1", 7 seats and model "M" give "A1  7座·M", with two spaces after
            // the plate.
            mTvCity.setText(item.plate_number +"  "+item.seat_number_just + "座·"  + item.vehicle_model);
            helper.addOnClickListener(R.id.tv_city_quote);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current data. A null entry or an unset listener makes
            // the tap do nothing.
            TrusteeShipCarItemEntity carItemEntity = getData().get(position);
            if (carItemEntity == null) {
                return;
            }
            if(selectListener != null){
                selectListener.onCarSelected(carItemEntity);
            }
        }
    }
}
