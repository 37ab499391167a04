package www.lvchehui.com.carteam.request.vm;

import android.text.TextUtils;

import java.util.HashMap;

import www.lvchehui.com.carteam.request.IParams;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class InvoicesSearchParams implements IParams{

    /**
     * This value is always put in the map, so 4 is sent unless setConfirm_type is called.
     */
    private int confirm_type = 4;

    /**
     * 关键字
     */
    private String keywords;

    /**
     * 开始时间
     */
    private long begin_time;

    /**
     * 结束时间
     */
    private long end_time;

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setConfirm_type(int confirm_type) {
        this.confirm_type = confirm_type;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public HashMap<String, String> toMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("confirm_type",confirm_type + "");
        // TextUtils.isEmpty covers both null and "", so a blank keyword adds no key.
        if (!TextUtils.isEmpty(keywords)){
            map.put("keywords",keywords);
        }
        // A time equal to NumberUtils.DEFAULT_LONG counts as unset and is left out. Each bound is
        // checked on its own.
        if (begin_time != NumberUtils.DEFAULT_LONG){
            map.put("begin_time",begin_time + "");
        }

        if (end_time != NumberUtils.DEFAULT_LONG){
            map.put("end_time", end_time + "");
        }

        return map;
    }
}
