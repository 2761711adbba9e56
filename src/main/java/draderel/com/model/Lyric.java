/*
 * Plain model that Gson fills from the API's JSON. ApiClient's Gson reads only fields marked
 * FieldMarker and names each one after its JsonName, so the key standard_image fills
 * standardImage; an absent key leaves its field null.
 */
package draderel.com.model;

import java.util.List;

import json.FieldMarker;
import json.JsonName;

/**
 * A lyric from the API: name, HTML body, images, the summary and meta lines, and its tags (albums,
 * singers and others).
 */
public class Lyric {
    /**
     * Integer rather than int, so a response without an id leaves null; unboxing the result of
     * getId then throws NullPointerException.
     */
    @JsonName("id")
    @FieldMarker
    private Integer id;
    @JsonName("name")
    @FieldMarker
    private String name;
    @JsonName("body")
    @FieldMarker
    private String body;
    @JsonName("video")
    @FieldMarker
    private String video;
    @JsonName("image")
    @FieldMarker
    private String image;
    @JsonName("thumbnail")
    @FieldMarker
    private String thumbnail;
    @JsonName("standard_image")
    @FieldMarker
    private String standardImage;
    /**
     * The snake-case JSON keys map to camel-case fields only through JsonName, so renaming a field
     * keeps its JSON key.
     */
    @JsonName("summary_meta")
    @FieldMarker
    private String summaryMeta;
    @JsonName("meta_info")
    @FieldMarker
    private String metaInfo;
    /**
     * Has a getter and no setter, so in this code only Gson fills it; it stays null when the key
     * is missing.
     */
    @JsonName("tags")
    @FieldMarker
    private List<Tag> tags;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getStandardImage() {
        return standardImage;
    }

    public void setStandardImage(String standardImage) {
        this.standardImage = standardImage;
    }

    public String getSummaryMeta() {
        return summaryMeta;
    }

    public void setSummaryMeta(String summaryMeta) {
        this.summaryMeta = summaryMeta;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it change this lyric.
     */
    public List<Tag> getTags() {
        return tags;
    }
}
