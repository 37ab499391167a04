/*
 * Binds saved payout accounts (bank card, WeChat or Alipay) to list rows and forwards row taps to
 * an AccountActionListener supplied by the host screen. convert fills the icon, title and number
 * from the account's number_type, marks the default account, and wires four click targets to the
 * listener's callbacks. The WeChat open-id line and the card-number line are shown alternately,
 * chosen by isWechatAccount. Each handler captures the bound item, so a callback receives the
 * account that row showed when it was last bound.
 */
package www.lvchehui.com.carteam.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class AccountListAdapter extends BaseQuickAdapter<AccountItemEntity, BaseViewHolder> {

    /**
     * Receives every row action; only the whole-row tap checks it for null before calling.
     */
    AccountActionListener listener;

    public AccountListAdapter(int layoutResId, List<AccountItemEntity> data, AccountActionListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * A null or empty type counts as not WeChat; otherwise it must equal the code of
     * AccountType.WECHAT exactly.
     */
    private boolean isWechatAccount(String numberType) {
        if (TextUtils.isEmpty(numberType)) {
            return false;
        }

        if (numberType.equals(AccountType.WECHAT.getCode())) {
            return true;
        }

        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItemEntity item) {
        // Bank cards get their icon from the first keyword found in the bank name, checked in this
        // order; no icon is set here when none of the keywords matches.
        if (item.getNumber_type().equals("bank")) {
            if (item.getBank_name().contains("交通")) {
                helper.setImageResource(R.id.img_type, R.mipmap.bank_jtyh);
            } else if (item.getBank_name().contains("农业")) {
                helper.setImageResource(R.id.img_type, R.mipmap.bank_nyyh);
            } else if (item.getBank_name().contains("建设")) {
                helper.setImageResource(R.id.img_type, R.mipmap.bank_js);
            } else if (item.getBank_name().contains("中国银行")) {
                helper.setImageResource(R.id.img_type, R.mipmap.bank_zg);
            } else if (item.getBank_name().contains("工商")) {
                helper.setImageResource(R.id.img_type, R.mipmap.bank_gs);
            } else if (item.getBank_name().contains("招商")) {
                helper.setImageResource(R.id.img_type, R.mipmap.bank_zs);
            }

            helper.setText(R.id.tv_card_type, item.getBank_name());

            // Example: card number 6222001234 shows its last four characters, 1234, inside the
            // tail-number label; numbers shorter than four characters are shown whole.
            if (!TextUtils.isEmpty(item.getCard_number()) && item.getCard_number().length() >= 4) {
                helper.setText(R.id.tv_card_num, "尾号 " + item.getCard_number().substring(item.getCard_number().length() - 4, item.getCard_number().length()) + " 储蓄卡");
            } else {
                helper.setText(R.id.tv_card_num, item.getCard_number());
            }

        } else {
            // Non-bank types other than wx and ali get no icon or title here, only the number.
            if (item.getNumber_type().equals("wx")) {
                helper.setImageResource(R.id.img_type, R.mipmap.img_wechat1);
                helper.setText(R.id.tv_card_type, "微信账号");
            } else if (item.getNumber_type().equals("ali")) {
                helper.setImageResource(R.id.img_type, R.mipmap.img_alipay1);
                helper.setText(R.id.tv_card_type, "支付宝账号");
            }

            helper.setText(R.id.tv_card_num, item.getCard_number());
        }

        // Zero means not the default; any other value shows the selected mark, and tapping the
        // mark calls onSetDefaultClick.
        if (item.getIs_default() == 0) {
            helper.setImageResource(R.id.img_select, R.mipmap.icon_selected_no);
        } else {
            helper.setImageResource(R.id.img_select, R.mipmap.icon_selected);
        }

        helper.getView(R.id.img_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSetDefaultClick(item);

            }
        });

        helper.setText(R.id.tv_user_name, "姓名 ：" + item.getCardholder());

        helper.getView(R.id.img_select);

        helper.getView(R.id.img_trash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEditClick(item);
            }
        });

        // The unbind prompt title is a fixed name for WeChat and Alipay and the bank's own name
        // for cards; for any other type the tap does nothing.
        helper.getView(R.id.rl_to_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getNumber_type().equals("wx")) {
                    listener.onUnbindClick(item, "微信");
                } else if (item.getNumber_type().equals("ali")) {
                    listener.onUnbindClick(item, "支付宝");
                } else if (item.getNumber_type().equals("bank")) {
                    listener.onUnbindClick(item, item.getBank_name() );
                }
            }
        });

        // The open id is formatted and set for every row, then hidden below for non-WeChat rows;
        // the text is parsed as HTML so markup from the format or the highlighted placeholder is
        // rendered.
        helper.setText(R.id.tv_wechat_doc, Html.fromHtml(formatOpenId(item.openid)));

        // setGone shows the view when the flag is true and removes it from layout otherwise, so
        // exactly one of the open-id and card-number lines is visible.
        helper.setGone(R.id.tv_wechat_doc,isWechatAccount(item.getNumber_type()));
        helper.setGone(R.id.tv_card_num,!isWechatAccount(item.getNumber_type()));

        helper.getView(R.id.llyt_account).setOnClickListener(view -> {
           if (listener!=null){
               listener.onAccountClick(item);
           }
        });
    }

    /**
     * Fills the wechat_id_format resource with the open id, or with a highlighted placeholder when
     * the id is null or empty.
     */
    private String formatOpenId(String openId){
       if (TextUtils.isEmpty(openId)){
           return String.format(mContext.getString(R.string.wechat_id_format), EditTextUtils.highlight("未获取"));
       }

       return String.format(mContext.getString(R.string.wechat_id_format), openId);
    }

    /**
     * The trash icon calls onEditClick, the select mark onSetDefaultClick, the row body
     * onAccountClick, and the unbind area onUnbindClick with a title for the prompt.
     */
    public interface AccountActionListener {

        void onEditClick(AccountItemEntity accountItemEntity);

        void onSetDefaultClick(AccountItemEntity accountItemEntity);

        void onAccountClick(AccountItemEntity accountItemEntity);

        void onUnbindClick(AccountItemEntity accountItemEntity,String title);

    }
}
