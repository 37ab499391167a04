/*
 * ListEntity that adds a total count, read from the JSON key total_count into totalcount.
 */
package www.lvchehui.com.carteam.entity.vm;

import com.google.gson.annotations.SerializedName;

import www.lvchehui.com.carteam.http.rx.ListEntity;

public class IncludeCountListEntity<T> extends ListEntity<T> {
    @SerializedName("total_count")
    public int totalcount;
}
