/*
 * Shows payout accounts as a pick list, rendering each row from the AccountType looked up by its
 * number_type and reporting taps through AccountSelectListener. Selection state lives in each
 * item's choose flag, which this adapter only reads, so the mark moves only when the list is
 * rebound after the flag changes.
 */
package www.lvchehui.com.carteam.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.item.BankType;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;

public class AccountsSelectListAdapter extends BaseQuickAdapter<AccountItemEntity, BaseViewHolder> {

    private AccountSelectListener listener;

    public AccountsSelectListAdapter(int layoutResId, List<AccountItemEntity> data, AccountSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItemEntity item) {
        AccountType type = AccountType.getTypeByCode(item.number_type);

        // Bank rows take their icon from the BankType matched by bank name; every other type uses
        // the icon and description of its AccountType.
        if (type == AccountType.BANK){
            helper.setImageResource(R.id.img_head,BankType.getTypeByCode(item.bank_name).getImgResId());
            helper.setText(R.id.tv_title,item.bank_name);

            // The number is shown as its last four characters, e.g. 6222001234 gives 1234 in the
            // label, so a non-empty number is expected to hold at least four; an empty one leaves
            // the content text unchanged.
            if (!TextUtils.isEmpty(item.card_number)){
                String cardNo = item.card_number;
                helper.setText(R.id.tv_content, String.format("尾号%s储蓄卡",
                        cardNo.substring(cardNo.length() - 4, cardNo.length())));
            }
        }else {
            helper.setImageResource(R.id.img_head,type.getImgResId());
            helper.setText(R.id.tv_title,type.getDes());
            helper.setText(R.id.tv_content,item.card_number);
        }


        if (item.getChoose()) {
            ((ImageView)helper.getView(R.id.img_choose)).setImageResource(R.mipmap.icon_selected);
        } else {
            ((ImageView)helper.getView(R.id.img_choose)).setImageResource(R.mipmap.icon_selected_no);
        }

        // The mark and the whole row report the same selection to the listener.
        helper.getView(R.id.img_choose).setOnClickListener(view -> {
            if (listener!=null){
                listener.onAccountSelected(item);
            }
        });

        helper.getView(R.id.rl_root).setOnClickListener(view -> {
            if (listener!=null){
                listener.onAccountSelected(item);
            }
        });

        // Hides the divider on the row at the last adapter position so the list ends without a
        // trailing line.
        if (helper.getAdapterPosition() == getItemCount()-1){
            helper.setVisible(R.id.view,false);
        } else {
            helper.setVisible(R.id.view,true);
        }
    }

    public interface AccountSelectListener{
        void onAccountSelected(AccountItemEntity accountItemEntity);
    }
}
