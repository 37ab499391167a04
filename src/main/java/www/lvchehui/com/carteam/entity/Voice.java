/*
 * Nests text as ws entries, each with a cw list whose items carry a string w.
 */
package www.lvchehui.com.carteam.entity;

import java.util.ArrayList;

public class Voice {

    public ArrayList<WSBean> ws;
    public class WSBean {
        public ArrayList<CWBean> cw;
    }
    public class CWBean {
        public String w;
    }
}
