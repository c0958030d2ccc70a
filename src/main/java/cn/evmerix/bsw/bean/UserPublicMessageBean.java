/*
 * Carries one public message as five strings. The setters store each value as given, with no
 * checks or conversion.
 */
package cn.evmerix.bsw.bean;

/**
 * Data holder for one public message: id, sender name, avatar URL, message and time.
 */
public class UserPublicMessageBean {

    private String id;
    private String name;
    private String image;
    private String message;
    /**
     * The time is kept as the text received, so any ordering or formatting of times is up to the
     * reader.
     */
    private String time;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
