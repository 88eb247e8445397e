package com.landalio.rl.android;

import com.landalio.capture.CollectionSettings;

/**
 * What a host hands to LandaLioClient.startCollection: the settings and where the data goes.
 */
public class LandaLioCollector {
    private final CollectionSettings configuration;
    private final ILandaLioConnector connector;
    private final ILandaLioChunkConnector chunkConnector;

    public LandaLioCollector(CollectionSettings configuration, ILandaLioConnector connector,
                             ILandaLioChunkConnector chunkConnector) {
        this.configuration = configuration;
        this.connector = connector;
        this.chunkConnector = chunkConnector;
    }

    public CollectionSettings getConfiguration() {
        return configuration;
    }

    public ILandaLioConnector getConnector() {
        return connector;
    }

    public ILandaLioChunkConnector getChunkConnector() {
        return chunkConnector;
    }
}
