package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import java.util.HashMap;

import www.lvchehui.com.carteam.request.IParams;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class RelativeOrdersSearchParams implements IParams{

    /**
     * 关键字
     */
    private String keywords;

    /**
     * 订单状态
     */
    private int order_status = -1;

    /**
     * 开始时间
     */
    private long begin_time;

    /**
     * 结束时间
     */
    private long end_time;

    /**
     * The keyword is given at construction. A null or empty keyword is kept out of toMap.
     */
    public RelativeOrdersSearchParams(String keywords) {
        this.keywords = keywords;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String,String> params = new HashMap<>();
        // -1 is the unset mark set by the field's initializer. Calling setOrder_status(-1) also
        // drops the key.
        if (order_status != -1){
            params.put("order_status", order_status + "");
        }
        if (!TextUtils.isEmpty(keywords)){
            params.put("keywords",keywords);
        }
        // Times equal to NumberUtils.DEFAULT_LONG are left out, as in InvoicesSearchParams.
        if (begin_time != NumberUtils.DEFAULT_LONG){
            params.put("begin_time",begin_time + "");
        }
        if (end_time != NumberUtils.DEFAULT_LONG){
            params.put("end_time",end_time + "");
        }
        return params;
    }
}
