/*
 * Adds nothing to FileProvider and only gives the provider its own class.
 */
package www.lvchehui.com.carteam.tools.provider;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
