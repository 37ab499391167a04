/*
 * Serializable bank card record holding the card details, the owner's users_gid, the card type and
 * int record metadata, with a debug toString.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * 银行卡实体
 */
public class BankcardEntity implements Serializable {

    public String card_number;//银行卡号
    public String bank_name;//银行名称
    public String cardholder;//持卡人
    public String belong_area;//所属地区
    public String open_bank_add;//开户支行地址
    public String users_gid;
    public String card_type;    //卡类型（1->提现卡，2->保证金退款）

    public int update_time;
    public int add_time;
    /**
     * An int here, while the nested CardsInfoBean in ApplyCashInfoEntity keeps status as a String.
     */
    public int status;
    public int create_user;
    public String gid;

    @Override
    public String toString() {
        return "BankcardEntity{" +
                "card_number='" + card_number + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", cardholder='" + cardholder + '\'' +
                ", belong_area='" + belong_area + '\'' +
                ", open_bank_add='" + open_bank_add + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", card_type='" + card_type + '\'' +
                ", update_time=" + update_time +
                ", add_time=" + add_time +
                ", status=" + status +
                ", create_user=" + create_user +
                ", gid='" + gid + '\'' +
                '}';
    }
}
