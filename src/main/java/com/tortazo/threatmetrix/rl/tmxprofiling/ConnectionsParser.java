package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The TCP ports the device listens on, read from the kernel's socket tables (/proc/net/tcp, tcp6):
 * "tcp:port,tcp6:port,...", or null when none can be read.
 */
public final class ConnectionsParser {
    private static final ConnectionsParser INSTANCE = new ConnectionsParser();
    private static final String[] TABLES = {"tcp", "tcp6"};
    private static final String LISTEN = "0A";

    private ConnectionsParser() {
    }

    public static ConnectionsParser getInstance() {
        return INSTANCE;
    }

    public String parse(ProfileContext wrapper) {
        List<String> ports = new ArrayList<>();
        for (String table : TABLES) {
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/" + table))) {
                reader.readLine(); // column titles
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] fields = line.trim().split("\\s+");
                    if (fields.length > 3 && LISTEN.equals(fields[3])) {
                        String local = fields[1];
                        int port = Integer.parseInt(local.substring(local.indexOf(':') + 1), 16);
                        String entry = String.format(Locale.ROOT, "%s:%d", table, port);
                        if (!ports.contains(entry)) {
                            ports.add(entry);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                LogHelper.d(LogHelper.getTag(ConnectionsParser.class), "No " + table + " table: " + e);
            }
        }
        return ports.isEmpty() ? null : StringUtils.joinWith(ports, ",");
    }
}
