/*
 * Captures the generic type BasicBean<UpdateEntity> so Gson can parse an update reply into it.
 */
package www.lvchehui.com.carteam.modules.update;

import com.google.gson.reflect.TypeToken;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.UpdateEntity;

class UpdateResponseType extends TypeToken<BasicBean<UpdateEntity>> {
}
