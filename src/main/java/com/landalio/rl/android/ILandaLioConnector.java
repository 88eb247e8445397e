package com.landalio.rl.android;

/**
 * Receives the whole collected data of an activity when it is not sent in chunks.
 */
public interface ILandaLioConnector {
    void sendData(String data);

    void setNewJourneyId(String journeyId);
}
