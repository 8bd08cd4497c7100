// Stand-in: the simulated handheld reader device behind the TSL, ATID and Zebra SDK stand-ins (replaces the radio, trigger and barcode engine of a real reader).
package devicesim;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the reader "sees" comes from the text file named by the system property
 * {@value #TAGS_PROPERTY}: one EPC (hex) a line, or "BC:" + barcode, and optionally a line
 * "BATTERY:" + percent. The file is read again on every pull of the trigger, so a test or a user
 * can change what is in range between reads. The trigger of the device is {@link #pullTrigger()}.
 */
public class SimulatedReader {
    public static final String TAGS_PROPERTY = "valtarex.reader.tags";
    public static final String BARCODE_PREFIX = "BC:";
    private static final String BATTERY_PREFIX = "BATTERY:";

    /** The readers within Bluetooth range, one of each make; power in each SDK's own unit. */
    public static final SimulatedReader TSL = new SimulatedReader("1128 UHF Reader (simulated)", "00:07:80:11:28:01", 10, 29);
    public static final SimulatedReader ATID = new SimulatedReader("AT288 RF Blaster (simulated)", "00:07:80:28:80:02", 50, 300);
    public static final SimulatedReader ZEBRA = new SimulatedReader("RFD8500 (simulated)", "00:07:80:85:00:03", 0, 300);

    private static final List<Runnable> triggerListeners = new CopyOnWriteArrayList<>();

    public final String name;
    public final String address;
    public final int minPower;
    public final int maxPower;
    private volatile int power;

    private SimulatedReader(String name, String address, int minPower, int maxPower) {
        this.name = name;
        this.address = address;
        this.minPower = minPower;
        this.maxPower = maxPower;
        this.power = maxPower;
    }

    public int getPower() {
        return power;
    }

    /** Sets the output power, kept within the device's range; returns false if it was outside. */
    public boolean setPower(int value) {
        power = Math.max(minPower, Math.min(maxPower, value));
        return power == value;
    }

    /** Signal strength of a tag in range, in dBm: stronger at higher output power (-80 .. -40). */
    public int rssi() {
        return -80 + 40 * (power - minPower) / Math.max(1, maxPower - minPower);
    }

    /** The same signal as a 0-100 proximity percentage. */
    public int proximityPercent() {
        return 100 * (power - minPower) / Math.max(1, maxPower - minPower);
    }

    private static List<String> lines() {
        String path = System.getProperty(TAGS_PROPERTY);
        List<String> result = new ArrayList<>();
        if (path == null || path.isEmpty()) {
            return result;
        }
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    result.add(line.trim());
                }
            }
        } catch (IOException e) {
            // No file: nothing is in range.
        }
        return result;
    }

    /** EPCs (upper-case hex) of the tags in range. */
    public static List<String> tagsInRange() {
        List<String> tags = new ArrayList<>();
        for (String line : lines()) {
            if (!line.startsWith(BARCODE_PREFIX) && !line.toUpperCase(Locale.US).startsWith(BATTERY_PREFIX)) {
                tags.add(line.toUpperCase(Locale.US));
            }
        }
        return tags;
    }

    /** Barcodes in front of the scanner, without the "BC:" prefix. */
    public static List<String> barcodesInRange() {
        List<String> codes = new ArrayList<>();
        for (String line : lines()) {
            if (line.startsWith(BARCODE_PREFIX)) {
                codes.add(line.substring(BARCODE_PREFIX.length()));
            }
        }
        return codes;
    }

    /** Battery charge in percent (the file's BATTERY: line; a full battery without one). */
    public static int batteryPercent() {
        for (String line : lines()) {
            if (line.toUpperCase(Locale.US).startsWith(BATTERY_PREFIX)) {
                try {
                    return Math.max(0, Math.min(100, Integer.parseInt(line.substring(BATTERY_PREFIX.length()).trim())));
                } catch (NumberFormatException e) {
                    break;
                }
            }
        }
        return 100;
    }

    /** A connected SDK listens to the trigger while it is connected. */
    public static void addTriggerListener(Runnable listener) {
        if (!triggerListeners.contains(listener)) {
            triggerListeners.add(listener);
        }
    }

    public static void removeTriggerListener(Runnable listener) {
        triggerListeners.remove(listener);
    }

    /** The user pulls the trigger of the connected reader. */
    public static void pullTrigger() {
        for (Runnable listener : triggerListeners) {
            listener.run();
        }
    }

    /** Finds a simulated reader by its Bluetooth address. */
    public static SimulatedReader byAddress(String address) {
        for (SimulatedReader reader : new SimulatedReader[]{TSL, ATID, ZEBRA}) {
            if (reader.address.equalsIgnoreCase(address)) {
                return reader;
            }
        }
        return null;
    }

    /**
     * Hex EPCs matching a select mask: maskHex compared from bit offset 32 of the EPC bank (the
     * start of the EPC) over lengthBits bits. An empty mask selects every tag.
     */
    public static boolean matches(String epc, int offsetBits, int lengthBits, String maskHex) {
        if (maskHex == null || maskHex.isEmpty()) {
            return true;
        }
        int start = Math.max(0, (offsetBits - 32) / 4);
        int chars = lengthBits > 0 ? Math.min(lengthBits / 4, maskHex.length()) : maskHex.length();
        return epc.length() >= start + chars
                && epc.substring(start, start + chars).equalsIgnoreCase(maskHex.substring(0, chars));
    }
}
