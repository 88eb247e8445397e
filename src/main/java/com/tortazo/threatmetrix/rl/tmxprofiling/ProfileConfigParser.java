/*
 * Reads an XML profile configuration, which may be encrypted, into public fields on the instance.
 * parseTimed decrypts a stream through decodeStream and readAllBytes, then hands the text to
 * parseStream and records how long each stage took. parseStream walks the pull-parser events.
 * Section tags go through handleTag to a reader that fills one list or set through
 * collectTextValues. Other tags are remembered so that applyValue can store their text in the
 * matching scalar field. All results live in instance state, so one parser object holds the
 * outcome of every parse made on it.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Parses XML profile configuration, extracting settings and name lists.
 */
public class ProfileConfigParser {
    /**
     * Log tag shared by every log call in this class, built once from the class.
     */
    private static final String TAG = LogHelper.getTag(ProfileConfigParser.class);
    private static final String PRIMARY_LABEL = StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e6ba), (char)(KeyA.key() ^ 0xd6e95eb4), (char)(KeyD.key() ^ 0x8120e61a));
    
    /**
     * The scalar settings keep their zero, false or empty defaults until applyValue meets the
     * matching tag, and a later parse overwrites only the fields its input names.
     */
    public boolean isCollectionEnabled = false;
    public boolean isDeviceScanEnabled = false;
    public boolean isLocationEnabled = false;
    public long expiryTime = 0;
    public long cacheDuration = 0;
    public int sampleRate = 0;
    public int maxRetries = 0;
    public int connectTimeout = 0;
    public int readTimeout = 0;
    public int minSamples = 0;
    public int batchSize = 0;
    public int priority = 0;
    public int retryDelay = 0;
    public int versionCode = 0;
    public int sampleLimit = 0;
    public int minSamplesWindow = 0;
    public int bufferLimit = 0;
    public int checksum = 0;
    public int sessionCount = 0;
    public int profileTypeCode = 0;
    public int retryCount = 0;
    public String profileName = "";
    public String endpointUrl = "";
    public String sessionToken = "";
    public String profileVersion = "";
    public String title = "";
    /**
     * The lists keep document order and duplicates; being final and never cleared here, they grow
     * when the same instance parses more than one input.
     */
    public final List<String> blockedNames = new ArrayList<>();
    public final List<String> attributeNames = new ArrayList<>();
    public final List<String> eventNames = new ArrayList<>();
    /**
     * The sets drop duplicate values, so an id repeated in the input is stored once.
     */
    public final Set<String> sessionIdSet = new HashSet<>();
    public final Set<String> deviceIds = new HashSet<>();
    public final Set<String> scriptIdSet = new HashSet<>();
    private static final String SECONDARY_LABEL = StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e65d), (char)(KeyC.key() ^ 0x4c847f93), (char)(KeyA.key() ^ 0xd6e95efd));
    
    
    private static final String EXTRA_LABEL = StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e6b6), (char)(KeyA.key() ^ 0xd6e95e54), (char)(KeyC.key() ^ 0x4c847f87));
    /**
     * Chunk size for each read call in readAllBytes.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Size cap of 1048576 bytes for readAllBytes; reaching it exactly already counts as too large.
     */
    private static final int MAX_BYTES = 1048576;
    private static final int NOT_FOUND = -1;
    /**
     * Collection that readPendingIds fills; unlike the other collections it is neither final nor
     * created in this class.
     */
    public HashSet<String> pendingIds = null;

    /** Dispatches list sections by tag name; returns false for any other tag. */
    private boolean handleTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Holds the chosen branch number, not a hash, with -1 meaning the tag is not a list
        // section.
        int hashCode;
        String name = parser.getName();
        // Matches on String.hashCode first and then confirms with equals, so a different name that
        // shares a hash falls through to -1.
        switch (name.hashCode()) {
            case 2216:
                if (name.equals(StringDecoder.decodeChar("", (char)(KeyD.key() ^ 0x8120e6ea), (char)(KeyD.key() ^ 0x8120e61b)))) {
                    hashCode = 3;
                    break;
                }
                hashCode = -1;
                break;
            case 2474:
                if (name.equals(StringDecoder.decodePair("", (char)(KeyB.key() ^ 0x38a9740c), (char)(KeyA.key() ^ 0xd6e95e07), (char)(KeyA.key() ^ 0xd6e95ef9)))) {
                    hashCode = 2;
                    break;
                }
                hashCode = -1;
                break;
            case 2563:
                if (name.equals(StringDecoder.decodePair("", (char)(KeyB.key() ^ 0x38a974bd), (char)(KeyD.key() ^ 0x8120e6c4), (char)(KeyA.key() ^ 0xd6e95efe)))) {
                    hashCode = 0;
                    break;
                }
                hashCode = -1;
                break;
            case 2715:
                if (name.equals(StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a974cd), (char)(KeyD.key() ^ 0x8120e61a)))) {
                    hashCode = 1;
                    break;
                }
                hashCode = -1;
                break;
            case 67532:
                if (name.equals(StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95ecb), (char)(KeyA.key() ^ 0xd6e95efb)))) {
                    hashCode = 4;
                    break;
                }
                hashCode = -1;
                break;
            case 76243:
                if (name.equals(StringDecoder.decodePair("", (char)(KeyA.key() ^ 0xd6e95e24), (char)(KeyA.key() ^ 0xd6e95e54), (char)(KeyB.key() ^ 0x38a9741e)))) {
                    hashCode = 6;
                    break;
                }
                hashCode = -1;
                break;
            case 85140:
                if (name.equals(StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e6f5), (char)(KeyC.key() ^ 0x4c847fda), (char)(KeyB.key() ^ 0x38a97418)))) {
                    hashCode = 5;
                    break;
                }
                hashCode = -1;
                break;
            default:
                hashCode = -1;
                break;
        }
        // Each reader consumes events up to its section's closing tag, so parseStream resumes
        // after the whole section.
        switch (hashCode) {
            case 0:
                readBlockedNames(parser);
                return true;
            case 1:
                readScriptIds(parser);
                return true;
            case 2:
                readPendingIds(parser);
                return true;
            case 3:
                readAttributeNames(parser);
                return true;
            case 4:
                readEventNames(parser);
                return true;
            case 5:
                readSessionIds(parser);
                return true;
            case 6:
                readDeviceNames(parser);
                return true;
            // Returning false makes parseStream treat the tag as a possible scalar field name.
            default:
                return false;
        }
    }

    /**
     * Gathers the text of every child element named textTag until the closing tag named endTag,
     * adding each text to values; for example, a section containing two such children with texts a
     * and b adds a, then b.
     */
    private void collectTextValues(XmlPullParser parser, String endTag, String textTag, Collection<String> values) throws XmlPullParserException, IOException {
        String currentTag = "";
        // Stops at END_DOCUMENT (1) as well, so a section that is never closed consumes the rest
        // of the document.
        for (int eventType = parser.next(); eventType != 1; eventType = parser.next()) {
            // Event codes follow the XmlPullParser constants: 0 start document, 2 start tag, 3 end
            // tag and 4 text.
            if (eventType != 0) {
                if (eventType != 2) {
                    if (eventType != 3) {
                        if (eventType != 4) {
                            LogHelper.Log.w(TAG, StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a974e7), (char)(KeyD.key() ^ 0x8120e61f)) + eventType);
                        } else if (currentTag != null) {
                            // Text is compared with the most recent start tag's name, so text
                            // under other child tags is only logged and never stored.
                            if (currentTag.equals(textTag)) {
                                values.add(parser.getText());
                            } else {
                                LogHelper.d(TAG, StringDecoder.decodeChar("", (char)(KeyC.key() ^ 0x4c847f52), (char)(KeyA.key() ^ 0xd6e95ef9)) + currentTag);
                            }
                        }
                    } else if (parser.getName().equals(endTag)) {
                        return;
                    }
                } else {
                    // Remembers the latest start tag; it is not reset on end tags.
                    currentTag = parser.getName();
                }
            } else {
                LogHelper.d(TAG, StringDecoder.decodePair("", (char)(KeyC.key() ^ 0x4c847f0e), (char)(KeyC.key() ^ 0x4c847fb9), (char)(KeyD.key() ^ 0x8120e61e)));
            }
        }
    }

    private void readAttributeNames(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Collects one child tag's texts from its section into attributeNames.
        collectTextValues(parser, StringDecoder.decodeChar("", (char)(KeyD.key() ^ 0x8120e6fa), (char)(KeyD.key() ^ 0x8120e61d)), StringDecoder.decodePair("", (char)(KeyC.key() ^ 0x4c847fbd), (char)(KeyA.key() ^ 0xd6e95eb2), (char)(KeyA.key() ^ 0xd6e95ef8)), attributeNames);
    }

    /** Reads the whole stream; returns null on an I/O error or once MAX_BYTES is reached. */
    public static byte[] readAllBytes(InputStream stream) {
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            byte[] data = new byte[BUFFER_SIZE];
            long totalRead = 0;
            int bytesRead;
            // read returns -1 only at end of stream, and each chunk may be shorter than the
            // buffer, so only bytesRead bytes are written.
            while ((bytesRead = stream.read(data)) != -1) {
                buffer.write(data, 0, bytesRead);
                totalRead += bytesRead;
                // The total is checked after each chunk, so a stream of exactly 1048576 bytes
                // returns null while one of 1048575 bytes is returned whole.
                if (totalRead >= MAX_BYTES) {
                    LogHelper.Log.w(TAG, StringDecoder.decodePair("", (char)(KeyA.key() ^ 0xd6e95eba), (char)(KeyA.key() ^ 0xd6e95e96), (char)(KeyC.key() ^ 0x4c847f81)));
                    return null;
                }
            }
            return buffer.toByteArray();
        } catch (IOException ioException) {
            // A failed read also yields null; try-with-resources closes only the output buffer,
            // not the caller's stream.
            return null;
        }
    }

    /**
     * Sends its section's text values to pendingIds.
     */
    private void readPendingIds(XmlPullParser parser) throws XmlPullParserException, IOException {
        collectTextValues(parser, StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e653), (char)(KeyA.key() ^ 0xd6e95ebe), (char)(KeyB.key() ^ 0x38a97418)), StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e87), (char)(KeyC.key() ^ 0x4c847f8b)), pendingIds);
    }

    private void readScriptIds(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Collects its section's values into scriptIdSet, which drops duplicates.
        collectTextValues(parser, StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e79), (char)(KeyA.key() ^ 0xd6e95efd)), StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95ebf), (char)(KeyA.key() ^ 0xd6e95ef7)), scriptIdSet);
    }

    /** Decode stream. */
    public static String decodeStream(InputStream stream, String key, String iv) {
        if (stream == null) return null;
        byte[] data = readAllBytes(stream);
        return CryptoHelper.decrypt(data, key, iv);
    }

    private void readBlockedNames(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Collects its section's values into blockedNames, keeping order and duplicates.
        collectTextValues(parser, StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a974d9), (char)(KeyB.key() ^ 0x38a9741f)), StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e48), (char)(KeyC.key() ^ 0x4c847f83)), blockedNames);
    }

    private void readSessionIds(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Collects its section's values into sessionIdSet.
        collectTextValues(parser, StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e68e), (char)(KeyC.key() ^ 0x4c847f09), (char)(KeyC.key() ^ 0x4c847f84)), StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e638), (char)(KeyA.key() ^ 0xd6e95e5f), (char)(KeyD.key() ^ 0x8120e61b)), sessionIdSet);
    }

    private void readEventNames(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Collects its section's values into eventNames.
        collectTextValues(parser, StringDecoder.decodeChar("", (char)(KeyD.key() ^ 0x8120e6a4), (char)(KeyC.key() ^ 0x4c847f87)), StringDecoder.decodePair("", (char)(KeyC.key() ^ 0x4c847f22), (char)(KeyA.key() ^ 0xd6e95ebc), (char)(KeyD.key() ^ 0x8120e619)), eventNames);
    }

    private void readDeviceNames(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Collects its section's values into deviceIds.
        collectTextValues(parser, StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a9745e), (char)(KeyD.key() ^ 0x8120e61e)), StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e46), (char)(KeyC.key() ^ 0x4c847f84)), deviceIds);
    }

    /** Applies parsed value to field. */
    private void applyValue(String tag, XmlPullParser parser) {
        // tag is null for text that parseStream sees after an end tag and before the next start
        // tag, and that text is ignored.
        if (tag == null) return;
        // An unrecognised tag keeps -1, which hits the default branch and changes nothing.
        int index = -1;
        // For a one-character string hashCode is its character code, so "D" hashes to 68 and "w"
        // to 119; longer names are confirmed with equals after the hash match.
        switch (tag.hashCode()) {
            case 68:
                if (tag.equals("D")) {
                    index = 2;
                }
                break;
            case 78:
                if (tag.equals("N")) {
                    index = 4;
                }
                break;
            case 79:
                if (tag.equals("O")) {
                    index = 1;
                }
                break;
            case 81:
                if (tag.equals("Q")) {
                    index = 3;
                }
                break;
            case 83:
                if (tag.equals("S")) {
                    index = 5;
                }
                break;
            case 119:
                if (tag.equals("w")) {
                    index = 0;
                }
                break;
            case 2653:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e695), (char)(KeyC.key() ^ 0x4c847ff0), (char)(KeyA.key() ^ 0xd6e95ef9)))) {
                    index = 6;
                }
                break;
            case 65540:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyC.key() ^ 0x4c847f70), (char)(KeyA.key() ^ 0xd6e95efe)))) {
                    index = 11;
                }
                break;
            case 65542:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a974ea), (char)(KeyB.key() ^ 0x38a9741e)))) {
                    index = 16;
                }
                break;
            case 65545:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyD.key() ^ 0x8120e6c1), (char)(KeyC.key() ^ 0x4c847f81)))) {
                    index = 12;
                }
                break;
            case 65552:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e630), (char)(KeyA.key() ^ 0xd6e95e60), (char)(KeyB.key() ^ 0x38a9741b)))) {
                    index = 14;
                }
                break;
            case 65554:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyD.key() ^ 0x8120e6ed), (char)(KeyB.key() ^ 0x38a97417)))) {
                    index = 17;
                }
                break;
            case 65555:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e6ff), (char)(KeyD.key() ^ 0x8120e6fc), (char)(KeyD.key() ^ 0x8120e61b)))) {
                    index = 18;
                }
                break;
            case 65556:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e662), (char)(KeyD.key() ^ 0x8120e652), (char)(0x38a9741d ^ KeyB.key())))) {
                    index = 15;
                }
                break;
            case 65741:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyA.key() ^ 0xd6e95e66), (char)(KeyC.key() ^ 0x4c847f84), (char)(KeyB.key() ^ 0x38a97419)))) {
                    index = 23;
                }
                break;
            case 76653:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e56), (char)(KeyB.key() ^ 0x38a9741a)))) {
                    index = 25;
                }
                break;
            case 81863:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyB.key() ^ 0x38a97434), (char)(KeyD.key() ^ 0x8120e6c4), (char)(KeyB.key() ^ 0x38a9741b)))) {
                    index = 22;
                }
                break;
            case 82311:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyC.key() ^ 0x4c847fcc), (char)(0x8120e619 ^ KeyD.key())))) {
                    index = 21;
                }
                break;
            case 83861:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyA.key() ^ 0xd6e95e6b), (char)(KeyC.key() ^ 0x4c847f9d), (char)(KeyA.key() ^ 0xd6e95efc)))) {
                    index = 7;
                }
                break;
            case 83866:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e94), (char)(KeyD.key() ^ 0x8120e61d)))) {
                    index = 8;
                }
                break;
            case 83873:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95eb6), (char)(KeyB.key() ^ 0x38a9741d)))) {
                    index = 9;
                }
                break;
            case 83875:
                if (tag.equals(StringDecoder.decodePair("", (char)(KeyC.key() ^ 0x4c847f26), (char)(KeyD.key() ^ 0x8120e66e), (char)(0x8120e619 ^ KeyD.key())))) {
                    index = 19;
                }
                break;
            case 83876:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a97442), (char)(KeyB.key() ^ 0x38a97417)))) {
                    index = 20;
                }
                break;
            case 2031979:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyC.key() ^ 0x4c847ff3), (char)(KeyD.key() ^ 0x8120e61e)))) {
                    index = 13;
                }
                break;
            case 2038048:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyB.key() ^ 0x38a97404), (char)(KeyD.key() ^ 0x8120e618)))) {
                    index = 24;
                }
                break;
            case 2600270:
                if (tag.equals(StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95ee4), (char)(KeyA.key() ^ 0xd6e95ef8)))) {
                    index = 10;
                }
                break;
            default:
                break;
        }
        // Numeric fields are parsed with no try/catch, and parseStream does not catch
        // NumberFormatException, so text such as "abc" under a numeric tag ends the parse by
        // throwing.
        switch (index) {
            case 0:
                profileName = parser.getText();
                break;
            case 1:
                // expiryTime and cacheDuration take a long, so values beyond the int range such as
                // "3000000000" parse here, while the int fields would throw.
                expiryTime = Long.parseLong(parser.getText());
                break;
            case 2:
                cacheDuration = Long.parseLong(parser.getText());
                break;
            case 3:
                sampleRate = Integer.parseInt(parser.getText());
                break;
            case 4:
                endpointUrl = parser.getText();
                break;
            case 5:
                sessionToken = parser.getText();
                break;
            case 6:
                maxRetries = Integer.parseInt(parser.getText());
                break;
            case 7:
                connectTimeout = Integer.parseInt(parser.getText());
                break;
            case 8:
                readTimeout = Integer.parseInt(parser.getText());
                break;
            case 9:
                minSamples = Integer.parseInt(parser.getText());
                break;
            case 10:
                batchSize = Integer.parseInt(parser.getText());
                break;
            case 11:
                priority = Integer.parseInt(parser.getText());
                break;
            case 12:
                retryDelay = Integer.parseInt(parser.getText());
                break;
            case 13:
                retryCount = Integer.parseInt(parser.getText());
                break;
            case 14:
                versionCode = Integer.parseInt(parser.getText());
                break;
            case 15:
                sampleLimit = Integer.parseInt(parser.getText());
                break;
            case 16:
                minSamplesWindow = Integer.parseInt(parser.getText());
                break;
            case 17:
                bufferLimit = Integer.parseInt(parser.getText());
                break;
            case 18:
                checksum = Integer.parseInt(parser.getText());
                break;
            case 19:
                sessionCount = Integer.parseInt(parser.getText());
                break;
            case 20:
                profileTypeCode = Integer.parseInt(parser.getText());
                break;
            case 21:
                profileVersion = parser.getText();
                break;
            case 22:
                // The flags are true only for a positive number: "1" or "5" gives true, and "0" or
                // "-1" gives false.
                isCollectionEnabled = Integer.parseInt(parser.getText()) > 0;
                break;
            case 23:
                isDeviceScanEnabled = Integer.parseInt(parser.getText()) > 0;
                break;
            case 24:
                isLocationEnabled = Integer.parseInt(parser.getText()) > 0;
                break;
            case 25:
                title = parser.getText();
                break;
            default:
                break;
        }
    }

    /**
     * True only when a text for tag "w" has set profileName to a non-empty value.
     */
    public boolean hasProfileId() {
        return profileName != null && !profileName.isEmpty();
    }
    
    /** Decodes and parses the stream, recording how long each step took. */
    public void parseTimed(InputStream stream, String key, String iv) throws InterruptedIOException {
        // Each stage is timed separately and recorded under its own label, so the decode time is
        // recorded even when decoding fails.
        long t1 = TimeSource.Clock.now();
        String cfg = decodeStream(stream, key, iv);
        PerformanceMetrics.getInstance().record(StringDecoder.decodeChar("", (char)(KeyC.key() ^ 0x4c847f7c), (char)(KeyB.key() ^ 0x38a9741b)), TimeSource.Clock.now() - t1);
        // When decoding yields null, nothing is parsed and no parse time is recorded.
        if (cfg != null) {
            // The decrypted text is turned back into UTF-8 bytes because parseStream reads from a
            // stream.
            InputStream configStream = new ByteArrayInputStream(cfg.getBytes(StandardCharsets.UTF_8));
            long t2 = TimeSource.Clock.now();
            parseStream(configStream);
            PerformanceMetrics.getInstance().record(StringDecoder.decodeChar("", (char)(KeyA.key() ^ 0xd6e95e79), (char)(KeyC.key() ^ 0x4c847f83)), TimeSource.Clock.now() - t2);
        }
    }

    /** Parses XML stream. */
    public void parseStream(InputStream stream) throws InterruptedIOException {
        // A null stream leaves every field unchanged.
        if (stream == null) return;
        // Name of the open non-section tag whose text should be applied, or null between tags.
        String currentField = null;
        try {
            // Each call creates its own factory and parser, so no parser state carries over
            // between calls.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new InputStreamReader(stream));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // When handleTag has consumed a section, currentField is not touched,
                        // because that section's closing tag is never seen in this loop.
                        if (!handleTag(parser)) {
                            currentField = parser.getName();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Clearing the field name on every end tag keeps text that follows a
                        // closing tag, such as line breaks, from reaching a field.
                        currentField = null;
                        break;
                    case XmlPullParser.TEXT:
                        // Only TEXT events set values, so an empty element like one with no text
                        // leaves its field as it was.
                        applyValue(currentField, parser);
                        break;
                }
                event = parser.next();
            }
        } catch (InterruptedIOException interruptedIOException) {
            throw new InterruptedIOException();
        } catch (IOException ioException) {
            // Read and syntax errors are only logged, and fields set before the failure keep their
            // values.
            LogHelper.Log.e(TAG, StringDecoder.decodePair("", (char)(KeyD.key() ^ 0x8120e60f), (char)(KeyA.key() ^ 0xd6e95e95), (char)(KeyB.key() ^ 0x38a9741c)), ioException);
        } catch (XmlPullParserException parserException) {
            LogHelper.Log.e(TAG, StringDecoder.decodePair("", (char)(KeyC.key() ^ 0x4c847f78), (char)(KeyA.key() ^ 0xd6e95e40), (char)(KeyD.key() ^ 0x8120e61f)), parserException);
        }
    }
}
