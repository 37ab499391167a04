/*
 * Realm-persisted record of a voice note with paths, creator data, a time and a result text. Each
 * public getter and setter goes through the matching realmGet$ or realmSet$ method instead of
 * touching the field. On a plain, unmanaged instance those methods just read or write the fields.
 * A Realm proxy subclass overrides them so that values come from and go to the database. Code that
 * reads the fields directly would bypass a managed object's stored values, so all access here
 * stays behind these methods.
 */
package www.lvchehui.com.carteam.entity.vm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class TodoVoiceDbRealm extends RealmObject implements Serializable {
    private String childSavePath;
    private String createUserId;
    private String createUserName;
    /**
     * Boxed Long, so an unset time is null, not 0.
     */
    private Long createdTime;
    private int id;
    private String savePath;
    private String voiceResult;


    /**
     * Runs only when this instance is also a RealmObjectProxy; a plain instance skips the call.
     */
    public TodoVoiceDbRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Routed through realmGet$ so that a managed proxy can supply the stored value; see the
     * overview for why.
     */
    public String getChildSavePath() {
        return realmGet$childSavePath();
    }

    public String getCreateUserId() {
        return realmGet$createUserId();
    }

    public String getCreateUserName() {
        return realmGet$createUserName();
    }

    public Long getCreatedTime() {
        return realmGet$createdTime();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getSavePath() {
        return realmGet$savePath();
    }

    public String getVoiceResult() {
        return realmGet$voiceResult();
    }

    public void setChildSavePath(String childSavePath) {
        realmSet$childSavePath(childSavePath);
    }

    public void setCreateUserId(String createUserId) {
        realmSet$createUserId(createUserId);
    }

    public void setCreateUserName(String createUserName) {
        realmSet$createUserName(createUserName);
    }

    public void setCreatedTime(Long createdTime) {
        realmSet$createdTime(createdTime);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setSavePath(String savePath) {
        realmSet$savePath(savePath);
    }

    public void setVoiceResult(String voiceResult) {
        realmSet$voiceResult(voiceResult);
    }

    /**
     * Plain field access, which is the behavior of an unmanaged instance. For a managed object a
     * proxy override replaces it.
     */
    public String realmGet$childSavePath() {
        return this.childSavePath;
    }

    public String realmGet$createUserId() {
        return this.createUserId;
    }

    public String realmGet$createUserName() {
        return this.createUserName;
    }

    public Long realmGet$createdTime() {
        return this.createdTime;
    }

    public int realmGet$id() {
        return this.id;
    }

    public String realmGet$savePath() {
        return this.savePath;
    }

    public String realmGet$voiceResult() {
        return this.voiceResult;
    }

    /**
     * Plain field write on an unmanaged instance. A managed proxy override writes to the database
     * instead.
     */
    public void realmSet$childSavePath(String childSavePath) {
        this.childSavePath = childSavePath;
    }

    public void realmSet$createUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void realmSet$createUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void realmSet$createdTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$savePath(String savePath) {
        this.savePath = savePath;
    }

    public void realmSet$voiceResult(String voiceResult) {
        this.voiceResult = voiceResult;
    }
}
