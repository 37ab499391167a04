package www.lvchehui.com.carteam.entity.carManage.ov;

/**
 * resData of adding an inner or outer driver; callers use only the message.
 */
public class InnerOuterDriverAddResultEntity {
}
