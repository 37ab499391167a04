/*
 * Holds a single identity_gid and is Serializable.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class IdentityResultEntity implements Serializable {
    public String identity_gid;
}
