/*
 * Hosts the related-order search list and returns the user's chosen orders to whoever started it.
 * A caller builds the launch intent with createIntent, which carries the choice mode and any
 * orders already chosen. setupViews reads these back into fields, and createFragment passes those
 * fields on to the list fragment. When the fragment reports a choice through onOrdersChosen, the
 * activity sets an OK result holding that list and finishes, and the caller reads it back with
 * getResultOrders.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;

public class RelatedOrdersSearchActivity extends BaseFragmentActivity implements RelatedOrdersSearchListFragment.OnOrdersChosenListener {
    private boolean multipleChoice;
    /**
     * Replaced in setupViews by the intent extra, so it becomes null if the caller passed none;
     * the fragment's argument handling accepts a null list.
     */
    private ArrayList<RelatedOrderItemEntity> choicedOrders = new ArrayList<>();

    public static Intent createIntent(Context context, boolean multipleChoice, ArrayList<RelatedOrderItemEntity> choicedOrders) {
        Intent intent = new Intent(context, RelatedOrdersSearchActivity.class);
        intent.putExtra("EXTRA_MULTIPLE_CHOICE", multipleChoice);
        intent.putExtra("EXTRA_CHOICED_ORDERS", choicedOrders);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return RelatedOrdersSearchListFragment.newInstance(multipleChoice, choicedOrders);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_activity_search);
    }
    @Override
    protected void setupViews() {
        super.setupViews();
        multipleChoice = getIntent().getBooleanExtra("EXTRA_MULTIPLE_CHOICE", false);
        choicedOrders = (ArrayList<RelatedOrderItemEntity>) getIntent().getSerializableExtra("EXTRA_CHOICED_ORDERS");
    }

    @Override
    public void onOrdersChosen(ArrayList<RelatedOrderItemEntity> list) {
        // finish with OK result.
        Intent data = new Intent();
        data.putExtra(RelatedOrdersSearchListFragment.EXTRA_RESULT_ENTITYS, list);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Returns null both when data is null and when the extra is absent, so callers must check for
     * null.
     */
    public static List<RelatedOrderItemEntity> getResultOrders(Intent data) {
        if (data != null) {
            return (ArrayList<RelatedOrderItemEntity>)
                    data.getSerializableExtra(RelatedOrdersSearchListFragment.EXTRA_RESULT_ENTITYS);
        }
        return null;
    }
}
