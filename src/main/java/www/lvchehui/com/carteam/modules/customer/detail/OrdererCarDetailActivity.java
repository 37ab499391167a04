/*
 * Shows the detail screen of a car-orderer contact. newIntent packs the contact and company ids as
 * extras, and setupViews reads them back. createFragment builds the detail fragment for the
 * contact with the car-orderer type, and the edit action in the title bar opens the add/edit
 * customer screen with both ids.
 */
package www.lvchehui.com.carteam.modules.customer.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.modules.customer.addedit.AddEditCustomerActivity;

public class OrdererCarDetailActivity extends BaseFragmentActivity {

  /**
   * Null until setupViews runs, or if the intent lacks the extra; createFragment passes it on
   * unchecked, so it relies on setupViews having run first.
   */
  private String contactGid;

  /**
   * Used only to forward to the edit screen.
   */
  private String companyGid;

  public static Intent newIntent(Context context, String contactGid, String companyGid) {
    Intent intent = new Intent(context, OrdererCarDetailActivity.class);
    // These keys must match the literals read in setupViews, or both ids come back null.
    intent.putExtra("EXTRA_CONTACT_GID", contactGid);
    intent.putExtra("EXTRA_COMPANY_GID", companyGid);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    return OrdererCarDetailFragment
        .newInstance(contactGid, CustomerUserType.CAR_ORDERER.getType());
  }

  @Override
  protected String getEndTitle() {
    return getString(R.string.edit);
  }

  @Override
  protected String getDefaultTitle() {
    return getString(R.string.end_user_detail);
  }

  @Override
  protected void setupViews() {
    super.setupViews();
    contactGid = getIntent().getStringExtra("EXTRA_CONTACT_GID");
    companyGid = getIntent().getStringExtra("EXTRA_COMPANY_GID");
  }

  @Override
  protected void initPage() {
    super.initPage();
    getTitleView().setEndTitleOnClickListener(v ->
        startActivity(AddEditCustomerActivity.newIntent(this, contactGid, companyGid)));
  }
}
