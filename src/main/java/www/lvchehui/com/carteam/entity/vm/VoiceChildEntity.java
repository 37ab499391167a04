/*
 * Holds a voice clip's URL and creation time as private String fields.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VoiceChildEntity {
    private String create_time;

    private String url;
}
