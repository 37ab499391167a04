/*
 * Model parsed by XbcResultParser per @HttpResponse that extends RealmObject rather than BaseBean,
 * so Realm can store it; feature_city keeps the provinces as a RealmList.
 */
package www.lvchehui.com.carteam.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.xutils.http.annotation.HttpResponse;

import www.lvchehui.com.carteam.entity.ProvinceEntity;
import www.lvchehui.com.carteam.http.XbcResultParser;

@HttpResponse(parser = XbcResultParser.class)
public class FeatureCityBean extends RealmObject {

    public RealmList<ProvinceEntity> feature_city;

    @Override
    public String toString() {
        return "FeatureCityBean{" +
                "feature_city=" + feature_city +
                '}';
    }
}
