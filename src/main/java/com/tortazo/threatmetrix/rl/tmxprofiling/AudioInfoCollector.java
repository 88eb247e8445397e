package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.media.AudioManager;

import java.util.Map;

/** Audio: the ringer mode and the media volume. */
public class AudioInfoCollector extends Collector {
    private int ringerMode = -1;
    private int musicVolume = -1;

    public AudioInfoCollector(long flag, boolean forceRefresh, boolean forceSynchronousCollection) {
        super(flag, forceRefresh, forceSynchronousCollection);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_AUDIO;
    }

    @Override
    public void addToMap(Map<String, String> map) {
        if (map != null) {
            map.put(ParamKey.RINGER_MODE.getKey(), String.valueOf(this.ringerMode));
            map.put(ParamKey.MUSIC_VOLUME.getKey(), String.valueOf(this.musicVolume));
        }
    }

    @Override
    public void loadFrom(ProfileData profileData, Map<String, String> map) throws InterruptedException {
        if (profileData.getRawProfile() == null) {
            return;
        }
        Object service = profileData.getRawProfile().context.getSystemService(Context.AUDIO_SERVICE);
        if (service instanceof AudioManager) {
            this.ringerMode = ((AudioManager) service).getRingerMode();
            this.musicVolume = ((AudioManager) service).getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }
}
