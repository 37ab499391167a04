/*
 * Empty BaseBean subclass with no parser annotation and no members of its own.
 */
package www.lvchehui.com.carteam.bean;

import www.lvchehui.com.carteam.base.BaseBean;

public class TestBean extends BaseBean{
}
