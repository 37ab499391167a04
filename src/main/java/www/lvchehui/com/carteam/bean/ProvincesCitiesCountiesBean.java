package www.lvchehui.com.carteam.bean;

import io.realm.b0;
import io.realm.internal.l;
import io.realm.s0;
import io.realm.x;

import www.lvchehui.com.carteam.entity.ProvinceEntity;

/**
 * Carries its own errCode, resMsg and resData fields since it extends b0 rather than BaseBean.
 */
public class ProvincesCitiesCountiesBean extends b0 implements s0 {


    public int errCode;
    public String resMsg;
    public x<ProvinceEntity> resData;

    public ProvincesCitiesCountiesBean() {
        super();
        // Injection runs only when the runtime object also implements l; a plain new instance
        // skips it.
        if (this instanceof l) {
            ((l)this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$errCode() {
        return this.errCode;
    }

    @Override
    public x realmGet$resData() {
        return this.resData;
    }

    @Override
    public String realmGet$resMsg() {
        return this.resMsg;
    }

    @Override
    public void realmSet$errCode(int errCode) {
        this.errCode = errCode;
    }

    @Override
    public void realmSet$resData(x resData) {
        this.resData = resData;
    }

    @Override
    public void realmSet$resMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
