package www.lvchehui.com.carteam.entity.vm;

public class TodoVoiceEntity {
    private String creatId;
    private String creatName;
    /**
     * Primitive long, so an unset time reads as 0 and never as null.
     */
    private long creatTime;
    private String saveChildPath;
    private String savePath;
    private String voiceResult;

    public String getCreatId() {
        return this.creatId;
    }

    public String getCreatName() {
        return this.creatName;
    }

    public long getCreatTime() {
        return this.creatTime;
    }

    public String getSaveChildPath() {
        return this.saveChildPath;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public String getVoiceResult() {
        return this.voiceResult;
    }

    public void setCreatId(String creatId) {
        this.creatId = creatId;
    }

    public void setCreatName(String creatName) {
        this.creatName = creatName;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setSaveChildPath(String saveChildPath) {
        this.saveChildPath = saveChildPath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setVoiceResult(String voiceResult) {
        this.voiceResult = voiceResult;
    }
}
