/*
 * Collects invoice request fields through setters and flattens them with toMap into a String map
 * that leaves out any field that is null or empty. The two typed fields are written as the text of
 * their getType() result. express_address is the one key always present, mapped to an empty string
 * when unset. Only invoice_gid has a getter, so toMap is the usual way the other values are read
 * back.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.HashMap;

import www.lvchehui.com.carteam.entity.item.InvoiceApproachType;
import www.lvchehui.com.carteam.entity.item.InvoiceType;

/**
 * 开票参数
 */

public class InvoiceParams implements IParams {


    /**
     * A fresh instance has every field null, so its toMap returns just express_address mapped to
     * "".
     */
    public InvoiceParams() {
    }

    /**
     * The money amount is kept as text and placed in the map as given, with no parsing or
     * rounding.
     */
    private String total_money;

    /**
     * invoice_type holds an InvoiceApproachType while in_type holds an InvoiceType; each goes into
     * the map under its own field name.
     */
    private InvoiceApproachType invoice_type;
    private String invoice_name;
    private String express_tax_no;
    private String express_address;
    private String express_consignee;
    private String express_phone;
    private String invoice_remark;
    private String vehicle_demand_gid;
    private String invoice_gid;
    private InvoiceType in_type;
    private String address_info;
    private String account_info;


    public String getInvoice_gid() {
        return invoice_gid;
    }

    public void setAccount_info(String account_info) {
        this.account_info = account_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public void setExpress_address(String express_address) {
        this.express_address = express_address;
    }

    public void setExpress_consignee(String express_consignee) {
        this.express_consignee = express_consignee;
    }

    public void setExpress_phone(String express_phone) {
        this.express_phone = express_phone;
    }

    public void setExpress_tax_no(String express_tax_no) {
        this.express_tax_no = express_tax_no;
    }

    public void setIn_type(InvoiceType in_type) {
        this.in_type = in_type;
    }

    public void setInvoice_gid(String invoice_gid) {
        this.invoice_gid = invoice_gid;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    public void setInvoice_remark(String invoice_remark) {
        this.invoice_remark = invoice_remark;
    }

    public void setInvoice_type(InvoiceApproachType invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setVehicle_demand_gid(String vehicle_demand_gid) {
        this.vehicle_demand_gid = vehicle_demand_gid;
    }

    @Override
    public HashMap<String, String> toMap() {
        // A new map is built on each call, so changes to the result do not affect this object;
        // HashMap keeps no key order.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(total_money)) map.put("total_money", total_money);
        // Appending an empty string turns getType() into text, so a type value of 2 becomes "2"; a
        // null type leaves the key out.
        if (invoice_type != null) map.put("invoice_type", invoice_type.getType() + "");
        if (!TextUtils.isEmpty(invoice_name)) map.put("invoice_name", invoice_name);
        if (!TextUtils.isEmpty(express_tax_no)) map.put("express_tax_no", express_tax_no);
        // Unlike every other key, express_address is written even when empty, so the map always
        // holds it.
        if (!TextUtils.isEmpty(express_address)) map.put("express_address", express_address);
        else map.put("express_address", "");
        if (!TextUtils.isEmpty(express_consignee)) map.put("express_consignee", express_consignee);
        if (!TextUtils.isEmpty(express_phone)) map.put("express_phone", express_phone);
        if (!TextUtils.isEmpty(invoice_remark)) map.put("invoice_remark", invoice_remark);
        // vehicle_demand_gid and invoice_gid are each optional on their own, so a map may carry
        // either, both or neither.
        if (!TextUtils.isEmpty(vehicle_demand_gid)) {
            map.put("vehicle_demand_gid", vehicle_demand_gid);
        }
        if (!TextUtils.isEmpty(invoice_gid)) map.put("invoice_gid", invoice_gid);
        if (in_type != null) map.put("in_type", in_type.getType() + "");
        if (!TextUtils.isEmpty(address_info)) map.put("address_info", address_info);
        if (!TextUtils.isEmpty(account_info)) map.put("account_info", account_info);
        return map;
    }
}
