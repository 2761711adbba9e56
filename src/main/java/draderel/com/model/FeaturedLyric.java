/*
 * Data holder that pairs a Lyric with an id and a position. Each field is marked for the json
 * library and tied to the JSON key named in its @JsonName.
 */
package draderel.com.model;

import json.FieldMarker;
import json.JsonName;

public class FeaturedLyric {
    @JsonName("id")
    @FieldMarker
    private Integer id;
    @JsonName("lyric")
    @FieldMarker
    private Lyric lyric;
    @JsonName("position")
    @FieldMarker
    private Integer position;

    /**
     * Accessors only read and write the fields, with no checks. The boxed types default to null,
     * so any getter can return null until the matching value is set.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Lyric getLyric() {
        return lyric;
    }

    public void setLyric(Lyric lyric) {
        this.lyric = lyric;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
