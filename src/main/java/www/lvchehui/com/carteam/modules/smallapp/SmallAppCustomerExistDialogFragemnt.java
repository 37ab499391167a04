/*
 * A dialog telling the user that a phone number already belongs to an existing customer and asking
 * whether to go on creating one. newInstance stores the name, phone and a customer type code in
 * the fragment arguments. initEventAndData reads them back into fields, which onViewCreated needs
 * set when it draws the name, phone, message and a colored badge for three known customer types. A
 * caller that wants to react to the commit click registers a ConfirmListener through setListener.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.CustomerType;

/**
 * 该用户已存在~
 */

public class SmallAppCustomerExistDialogFragemnt extends BaseDialogFragment {
     /**
      * Set by setListener; while it is null, the commit case neither notifies anyone nor dismisses
      * the dialog.
      */
     ConfirmListener listener;
     @BindView(R.id.tv_custom_name)
     TextView mTvCustomName;
     @BindView(R.id.tv_custom_phone)
     TextView mTvCustomPhone;
     @BindView(R.id.tv_message)
     TextView mTvMessage;
     @BindView(R.id.tv_custom_type)
     TextView mTvCustomType;
     /**
      * A customer type code compared against CustomerType values; these three fields stay at Java
      * defaults if there are no arguments.
      */
     int type;
     String name;
     String phone;

     /**
      * Values travel through the arguments bundle rather than fields, so they stay with the
      * fragment's arguments.
      */
     public static SmallAppCustomerExistDialogFragemnt newInstance(String name,String phone,int type) {
          Bundle bundle = new Bundle();
          SmallAppCustomerExistDialogFragemnt fragment = new SmallAppCustomerExistDialogFragemnt();
          bundle.putString("name",name);
          bundle.putString("phone",phone);
          bundle.putInt("type", type);
          fragment.setArguments(bundle);
          return fragment;
     }

     public void setListener(ConfirmListener listener) {
          this.listener = listener;
     }

     @Override
     protected void initEventAndData() {
          super.initEventAndData();
          // Without arguments, type stays 0 and name and phone stay null.
          if (getArguments() != null) {
               type = getArguments().getInt("type");
               name = getArguments().getString("name");
               phone = getArguments().getString("phone");
          }
     }

     @OnClick({R.id.tv_confirm, R.id.tv_cancel})
     public void onViewClicked(View view) {
          // The commit id calls the listener and then dismisses, and the cancel id only dismisses.
          switch (view.getId()) {
               case R.id.bt_commit:
                    if (listener != null) {
                         listener.onConfirm();
                         dismiss();
                    }
                    break;
               case R.id.bt_cancel:
                    dismiss();
                    break;
          }
     }

     @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
          mTvCustomName.setText(name);
          mTvCustomPhone.setText(phone);
          // The message begins with the phone number, followed by the fixed warning text.
          mTvMessage.setText(phone + "号码已经存在，是否要继续创建，已存在的客户号码将被标记成“失效号码”，请确认。");
          // A type equal to a known CustomerType code gets that type's label, text color and
          // background. For example, the temporary-customer code shows an orange badge, and any
          // unmatched code hides the badge.
          if (type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
               mTvCustomType.setVisibility(View.VISIBLE);
               mTvCustomType.setText(getContext().getString(R.string.temporary_customer));
               mTvCustomType.setTextColor(getContext().getResources().getColor(R.color.orange));
               mTvCustomType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_temporary_customer));
          } else if (type == CustomerType.COLLECTIVE_UNIT.getType()) {
               mTvCustomType.setVisibility(View.VISIBLE);
               mTvCustomType.setText(getContext().getString(R.string.collective_unit));
               mTvCustomType.setTextColor(getContext().getResources().getColor(R.color.green));
               mTvCustomType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_collective_unit));
          } else if (type == CustomerType.OUTER_MOTORCADE.getType()) {
               mTvCustomType.setVisibility(View.VISIBLE);
               mTvCustomType.setText(getContext().getString(R.string.other_fleet));
               mTvCustomType.setTextColor(getContext().getResources().getColor(R.color.blue));
               mTvCustomType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_outer_motorcade));
          } else {
               mTvCustomType.setVisibility(View.GONE);
          }
     }

     @Override
     protected int getLayoutId() {
          return R.layout.pop_put_in_card_detail;
     }

     /**
      * Implemented by the caller to learn that the user chose to continue.
      */
     public interface ConfirmListener {
          void onConfirm();
     }
}
