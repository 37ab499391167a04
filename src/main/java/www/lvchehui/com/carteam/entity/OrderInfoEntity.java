package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

/**
 * The order object nested in quotation responses; nothing reads its content.
 */
public class OrderInfoEntity implements Serializable {
}
