/*
 * Data holder for a message, with a subject, text, and the id, type and URL of a resource. All
 * five fields are marked for the json library and bound to snake_case JSON keys through @JsonName.
 */
package draderel.com.model;

import json.FieldMarker;
import json.JsonName;

public class Message {
    @JsonName("message")
    @FieldMarker
    private String message;
    /**
     * The resource id is a boxed Integer, while type and URL are kept as plain strings. None of
     * these values is parsed or checked here.
     */
    @JsonName("resource_id")
    @FieldMarker
    private Integer resourceId;
    @JsonName("resource_type")
    @FieldMarker
    private String resourceType;
    @JsonName("resource_url")
    @FieldMarker
    private String resourceUrl;
    @JsonName("subject")
    @FieldMarker
    private String subject;


    /**
     * Each getter and setter only reads or writes its field. Nothing is validated or defaulted, so
     * a field that was never set comes back as null.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
