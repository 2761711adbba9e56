/*
 * Data holder that pairs a Tag with an id and a position. Each field is marked for the json
 * library and tied to the JSON key given in its @JsonName annotation.
 */
package draderel.com.model;

import json.FieldMarker;
import json.JsonName;

public class FeaturedTag {
    @JsonName("id")
    @FieldMarker
    private Integer id;
    @JsonName("position")
    @FieldMarker
    private Integer position;
    @JsonName("tag")
    @FieldMarker
    private Tag tag;

    /**
     * Plain accessors with no validation. The boxed Integer and Tag fields default to null, so
     * callers must handle null returns.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }
}
