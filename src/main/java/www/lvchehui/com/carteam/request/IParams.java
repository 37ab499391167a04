/*
 * Lets a request flatten itself into a String-to-String map, as InvoiceParams does.
 */
package www.lvchehui.com.carteam.request;

import java.util.HashMap;

/**
 * 参数基类
 */

public interface IParams {

    HashMap<String, String> toMap();
}
