/*
 * Serializable set of twelve boolean flags, one per numeric key in the JSON, read by Gson through
 * @SerializedName. The flags are independent, so any mix can be true, and toString reports them
 * all.
 */
package www.lvchehui.com.carteam.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MiniProgramCarTypeSet implements Serializable {

    /**
     * Gson reads the JSON key "4" into v4; the v prefix is needed because a Java field name cannot
     * start with a digit, and a key missing from the JSON leaves its flag at the default false.
     */
    @SerializedName("4")
    public boolean v4;
    @SerializedName("7")
    public boolean v7;
    @SerializedName("11")
    public boolean v11;
    @SerializedName("13")
    public boolean v13;
    @SerializedName("18")
    public boolean v18;
    @SerializedName("21")
    public boolean v21;
    @SerializedName("27")
    public boolean v27;
    @SerializedName("32")
    public boolean v32;
    @SerializedName("37")
    public boolean v37;
    @SerializedName("43")
    public boolean v43;
    @SerializedName("49")
    public boolean v49;

    @SerializedName("53")
    public boolean v53;

    /**
     * Prints the flags in ascending key order, for example v4=true, v7=false and so on up to v53.
     */
    @Override
    public String toString() {
        return "MiniProgramCarTypeSet{" +
                "v4=" + v4 +
                ", v7=" + v7 +
                ", v11=" + v11 +
                ", v13=" + v13 +
                ", v18=" + v18 +
                ", v21=" + v21 +
                ", v27=" + v27 +
                ", v32=" + v32 +
                ", v37=" + v37 +
                ", v43=" + v43 +
                ", v49=" + v49 +
                ", v53=" + v53 +
                '}';
    }
}
