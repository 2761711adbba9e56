/*
 * Data holder for a tag, mapping twelve JSON keys onto plain fields through @JsonName and
 * @FieldMarker for the json library. Most of the values are strings, including the timestamps and
 * the four image references. The id is the only numeric field.
 */
package draderel.com.model;

import json.FieldMarker;
import json.JsonName;

public class Tag {
    @JsonName("album")
    @FieldMarker
    private String album;
    @JsonName("content")
    @FieldMarker
    private String content;
    /**
     * The created_at and updated_at values are stored as raw strings. No date parsing happens in
     * this class, so any format conversion falls to the caller.
     */
    @JsonName("created_at")
    @FieldMarker
    private String createdAt;
    @JsonName("id")
    @FieldMarker
    private Integer id;
    /**
     * The image, image_url, standard_image and thumbnail fields are independent strings. Nothing
     * here links them or fills one from another.
     */
    @JsonName("image")
    @FieldMarker
    private String image;
    @JsonName("image_url")
    @FieldMarker
    private String imageUrl;
    @JsonName("name")
    @FieldMarker
    private String name;
    @JsonName("standard_image")
    @FieldMarker
    private String standardImage;
    @JsonName("summary")
    @FieldMarker
    private String summary;
    /**
     * The tag type is a free string, not an enum, so any value from the JSON is accepted.
     */
    @JsonName("tag_type")
    @FieldMarker
    private String tagType;
    @JsonName("thumbnail")
    @FieldMarker
    private String thumbnail;
    @JsonName("updated_at")
    @FieldMarker
    private String updatedAt;

    /**
     * All accessors are plain reads and writes with no validation. A field missing from the input
     * remains null.
     */
    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStandardImage() {
        return standardImage;
    }

    public void setStandardImage(String standardImage) {
        this.standardImage = standardImage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
