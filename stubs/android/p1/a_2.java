// Stand-in for the USB-MIDI driver's device connection watcher (kept under the name the app's code uses), written from MIDIHelper/AbstractMIDI.
package p1;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Watches for MIDI devices. No USB is scanned: no device is there until a test calls attach(),
 * which tells the latest watcher's listeners at once; detach() tells them it is gone.
 */
public class a_2 {
    private static a_2 current;
    private static b_2 inputDevice;
    private static c_2 outputDevice;

    private final r1.a_2 attachedListener;
    private final r1.b_2 detachedListener;
    private b_2 announcedInput;
    private c_2 announcedOutput;

    public a_2(Context context, UsbManager usbManager, r1.a_2 attachedListener, r1.b_2 detachedListener) {
        this.attachedListener = attachedListener;
        this.detachedListener = detachedListener;
        synchronized (a_2.class) {
            current = this;
        }
    }

    /** Checks for devices now: tells the listeners of an attached device not yet reported. */
    public void a() {
        b_2 in;
        c_2 out;
        synchronized (a_2.class) {
            if (current != this) {
                return;
            }
            in = inputDevice != announcedInput ? inputDevice : null;
            out = outputDevice != announcedOutput ? outputDevice : null;
            announcedInput = inputDevice;
            announcedOutput = outputDevice;
        }
        UsbDevice usbDevice = out != null ? out.e() : null;
        if (usbDevice != null && attachedListener != null) {
            attachedListener.onDeviceAttached(usbDevice);
        }
        if (in != null && attachedListener != null) {
            attachedListener.onMidiInputDeviceAttached(in);
        }
        if (out != null && attachedListener != null) {
            attachedListener.onMidiOutputDeviceAttached(out);
        }
    }

    private void withdraw() {
        b_2 in;
        c_2 out;
        synchronized (a_2.class) {
            in = announcedInput;
            out = announcedOutput;
            announcedInput = null;
            announcedOutput = null;
        }
        if (in != null && detachedListener != null) {
            detachedListener.onMidiInputDeviceDetached(in);
        }
        if (out != null && detachedListener != null) {
            detachedListener.onMidiOutputDeviceDetached(out);
        }
        UsbDevice usbDevice = out != null ? out.e() : null;
        if (usbDevice != null && detachedListener != null) {
            detachedListener.onDeviceDetached(usbDevice);
        }
    }

    /** Test hook: plugs in a device (either part may be null) and reports it to the latest watcher. */
    public static void attach(b_2 input, c_2 output) {
        detach();
        a_2 watcher;
        synchronized (a_2.class) {
            inputDevice = input;
            outputDevice = output;
            watcher = current;
        }
        if (watcher != null) {
            watcher.a();
        }
    }

    /** Test hook: unplugs the attached device, if any, and reports it to the latest watcher. */
    public static void detach() {
        a_2 watcher;
        synchronized (a_2.class) {
            inputDevice = null;
            outputDevice = null;
            watcher = current;
        }
        if (watcher != null) {
            watcher.withdraw();
        }
    }
}
