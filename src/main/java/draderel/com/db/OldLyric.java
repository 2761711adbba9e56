/*
 * Row object for the older `Lyrics` table. Every field is a String, including the key lyricsId.
 * There are getters but no setters, so OldLyric_Table writes the fields directly.
 */
package draderel.com.db;

import model.BaseModel;

public class OldLyric extends BaseModel {

    public String lyricsId;

    public String name;

    public String image;

    public String singer;

    public String album;

    public String content;

    public String createdAt;

    public String getAlbum() {
        return album;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImage() {
        return image;
    }

    public String getLyricsId() {
        return lyricsId;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }
}
