/*
 * Row object for the `Lyric` table. Lyric_Table reads its public fields when binding statements
 * and writes them directly when loading a cursor row, so the getters and setters are for other
 * code.
 */
package draderel.com.db;

import model.BaseModel;

public class Lyric extends BaseModel {

    /**
     * Database row key. A new Lyric keeps it at 0 until Lyric_Table.updateAutoIncrement writes a
     * value. Lyric_Table.exists treats 0 or less as not stored, so it runs no query for such a
     * model.
     */
    public long id;

    /**
     * Stored in a column declared UNIQUE ON CONFLICT FAIL, so inserting a second row with the same
     * lyricId makes that insert fail.
     */
    public int lyricId;

    public String name;

    public String body;

    public String video;

    public String image;

    public String thumbnail;

    public String standardImage;

    public String summaryMeta;

    public String metaInfo;

    /**
     * Used by Lyric_Table.newInstance, so loadFromCursor can fill an empty object.
     */
    public Lyric() {}

    /**
     * Sets every field except id, which stays 0, so the model counts as unsaved.
     */
    public Lyric(int lyricId, String name, String body, String video, String image, String thumbnail, String standardImage, String summaryMeta, String metaInfo) {
        this.lyricId = lyricId;
        this.name = name;
        this.body = body;
        this.video = video;
        this.image = image;
        this.thumbnail = thumbnail;
        this.standardImage = standardImage;
        this.summaryMeta = summaryMeta;
        this.metaInfo = metaInfo;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public int getLyricId() {
        return lyricId;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public String getName() {
        return name;
    }

    public String getStandardImage() {
        return standardImage;
    }

    public String getSummaryMeta() {
        return summaryMeta;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLyricId(int lyricId) {
        this.lyricId = lyricId;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStandardImage(String standardImage) {
        this.standardImage = standardImage;
    }

    public void setSummaryMeta(String summaryMeta) {
        this.summaryMeta = summaryMeta;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
