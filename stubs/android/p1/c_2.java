// Stand-in for the USB-MIDI driver's MIDI output device (kept under the name the app's code uses), written from MIDIHelper/AbstractMIDI.
package p1;

import android.hardware.usb.UsbDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * A MIDI output device. Nothing goes to USB: every message sent is recorded as its MIDI bytes
 * (getSentMessages) and its observers are told after each one.
 */
public class c_2 extends Observable {
    private final UsbDevice usbDevice;
    private final List<byte[]> sent = new ArrayList<>();

    public c_2(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    /** Called by the app after a transfer; the stand-in has nothing to do here. */
    public void a() {
    }

    /** Called by the app before a transfer; the stand-in has nothing to do here. */
    public void B() {
    }

    /** Manufacturer name of the USB device. */
    public String c() {
        return usbDevice == null ? null : usbDevice.getManufacturerName();
    }

    /** Product name of the USB device. */
    public String d() {
        return usbDevice == null ? null : usbDevice.getProductName();
    }

    public UsbDevice e() {
        return usbDevice;
    }

    /** Sends three raw MIDI bytes on the cable. */
    public void m(int cable, int byte1, int byte2, int byte3) {
        record(new byte[]{(byte) byte1, (byte) byte2, (byte) byte3});
    }

    /** Sends a note-off. */
    public void p(int cable, int channel, int note, int velocity) {
        record(new byte[]{(byte) (0x80 | (channel & 0x0f)), (byte) (note & 0x7f), (byte) (velocity & 0x7f)});
    }

    /** Sends a note-on. */
    public void q(int cable, int channel, int note, int velocity) {
        record(new byte[]{(byte) (0x90 | (channel & 0x0f)), (byte) (note & 0x7f), (byte) (velocity & 0x7f)});
    }

    /** Sends a system exclusive message. */
    public void w(int cable, byte[] systemExclusive) {
        record(systemExclusive == null ? new byte[0] : systemExclusive.clone());
    }

    private void record(byte[] message) {
        synchronized (sent) {
            sent.add(message);
        }
        setChanged();
        notifyObservers(message);
    }

    /** Test hook: every message sent so far, oldest first. */
    public List<byte[]> getSentMessages() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    /** Test hook: forgets the messages sent so far. */
    public void clearSentMessages() {
        synchronized (sent) {
            sent.clear();
        }
    }
}
