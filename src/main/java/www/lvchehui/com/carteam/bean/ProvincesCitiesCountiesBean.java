package www.lvchehui.com.carteam.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import www.lvchehui.com.carteam.entity.ProvinceEntity;

/**
 * Carries its own errCode, resMsg and resData fields since it extends RealmObject rather than BaseBean.
 */
public class ProvincesCitiesCountiesBean extends RealmObject {


    public int errCode;
    public String resMsg;
    public RealmList<ProvinceEntity> resData;

    public ProvincesCitiesCountiesBean() {
        super();
        // Injection runs only when the runtime object also implements RealmObjectProxy; a plain new instance
        // skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public int realmGet$errCode() {
        return this.errCode;
    }

    public RealmList realmGet$resData() {
        return this.resData;
    }

    public String realmGet$resMsg() {
        return this.resMsg;
    }

    public void realmSet$errCode(int errCode) {
        this.errCode = errCode;
    }

    public void realmSet$resData(RealmList resData) {
        this.resData = resData;
    }

    public void realmSet$resMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
