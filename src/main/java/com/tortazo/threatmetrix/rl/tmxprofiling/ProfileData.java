/*
 * Holds the inputs a collector reads in loadFrom: the raw profile context, session and advertising
 * ids, network, settings, location, attributes and platform info. Only the full constructor
 * assigns the fields. The no-args constructor leaves every field null, and with a null raw profile
 * the loadFrom of both collectors returns without changing anything.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

public class ProfileData {

    /**
     * A null here is the signal the collectors use to skip loading. Otherwise it is the value
     * passed to DataEncoder.
     */
    private ProfileContext rawProfile;

    private String sessionId;

    /**
     * A non-empty value here replaces any id the advertising collector computed or kept earlier.
     */
    private String advertisingId;

    private NetworkInfo networkInfo;

    private ProfileConfigParser settings;

    private LocationData.GenericLocation location;

    private Map<String, String> attributes;

    private PlatformInfo platformInfo;

    public ProfileData() {
        // explicitly defined no-args constructor
    }

    /**
     * Creates profile data holding the values used by the collectors.
     */
    public ProfileData(ProfileContext rawProfile, String sessionId, String advertisingId,
            NetworkInfo networkInfo, ProfileConfigParser settings,
            LocationData.GenericLocation location, Map<String, String> attributes, PlatformInfo platformInfo) {

        // Values are stored as given, with no null checks.
        this.rawProfile = rawProfile;
        this.sessionId = sessionId;
        this.advertisingId = advertisingId;
        this.networkInfo = networkInfo;
        this.settings = settings;
        this.location = location;
        this.attributes = attributes;
        this.platformInfo = platformInfo;
    }

    /**
     * @return the advertisingId
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    public ProfileConfigParser getSettings() {
        return settings;
    }

    public String getSessionId() {
        return sessionId;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public ProfileContext getRawProfile() {
        return rawProfile;
    }

    public PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    /**
     * @return the attributes
     */
    public Map<String, String> getAttributes() {
        // Returns the same map reference that was passed to the constructor, not a copy.
        return attributes;
    }

    /**
     * @return the location object
     */
    public LocationData.GenericLocation getLocation() {

        return location;
    }
}
