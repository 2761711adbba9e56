package draderel.com.model;

import json.FieldMarker;
import json.JsonName;

/**
 * A device registration sent to the API: the messaging token and the platform name.
 */
public class Device {
    @JsonName("token")
    @FieldMarker
    private String token;
    @JsonName("platform")
    @FieldMarker
    private String platform;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
