/*
 * Tracks at most one USB MIDI input device and one output device for a subclass. The constructor
 * creates the attach and detach listener objects and hands them, with the system USB service, to a
 * p1.a_2 watcher. Those inner listeners update midiInputDevice and midiOutputDevice and then
 * forward each event to the outer object's methods of the same name. An input device has this
 * object passed to its i(...) when attached and null passed when detached. getMidiOutputDevice
 * calls the watcher's a() before reading the field.
 */
package com.veldalix.joyofo.utils;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observer;

import r1.a_2;
import r1.b_2;
import r1.c_2;

public abstract class AbstractMIDI implements Observer, b_2, a_2, c_2 {
    public b_2 deviceDetachedListener;
    public a_2 deviceAttachedListener;
    public p1.b_2 midiInputDevice;
    public p1.c_2 midiOutputDevice;
    private p1.a_2 deviceConnectionWatcher;
    private Context mMainActivity;
    public AbstractMIDI(Context mainActivityIn) {
        midiInputDevice = null;
        midiOutputDevice = null;
        deviceAttachedListener = null;
        deviceDetachedListener = null;
        deviceConnectionWatcher = null;
        mMainActivity = null;
        mMainActivity = mainActivityIn;
        // The USB service is taken from the application context rather than the given context, so
        // the manager is not tied to an activity.
        UsbManager usbManager = (UsbManager) mainActivityIn.getApplicationContext().getSystemService(Context.USB_SERVICE);
        deviceAttachedListener = new OnMidiDeviceAttachedListenerImpl();
        deviceDetachedListener = new OnMidiDeviceDetachedListenerImpl();

        // This must run after both listeners are created. Otherwise the watcher would receive the
        // null values set above.
        deviceConnectionWatcher = new p1.a_2(mMainActivity.getApplicationContext(), usbManager, deviceAttachedListener, deviceDetachedListener);
    }
    @Nullable
    public final p1.c_2 getMidiOutputDevice() {
        // The watcher is always set by the constructor, so this check only matters if the field is
        // later cleared.
        if (deviceConnectionWatcher != null) {
            deviceConnectionWatcher.a();
        }
        // This is null until an output device has attached, and null again after that device
        // detaches.
        return midiOutputDevice;
    }

    // for detecting disconnections of MIDI devices at the USB level
    // and informing the application subclass
    public final class OnMidiDeviceDetachedListenerImpl implements b_2 {
        @Override
        public void onDeviceDetached(@NonNull UsbDevice usbDevice) {
        }
        @Override
        public void onMidiInputDeviceDetached(@NonNull p1.b_2 midiInputDevice) {
            // Comparing by identity means the stored reference is cleared only when the held
            // device is the one that left. The subclass is still told about any detached device,
            // including ones that were ignored on attach.
            if (AbstractMIDI.this.midiInputDevice != null && AbstractMIDI.this.midiInputDevice == midiInputDevice) {
                AbstractMIDI.this.midiInputDevice = null;
            }
            midiInputDevice.i(null);	//remove from the notification list
            AbstractMIDI.this.onMidiInputDeviceDetached(midiInputDevice);
            LogUtils.i("sdfdsffsd", "onMidiInputDeviceDetached");
        }
        @Override
        public void onMidiOutputDeviceDetached(@NonNull p1.c_2 midiOutputDevice) {
            if (AbstractMIDI.this.midiOutputDevice != null && AbstractMIDI.this.midiOutputDevice == midiOutputDevice) {
                AbstractMIDI.this.midiOutputDevice = null;
            }
            AbstractMIDI.this.onMidiOutputDeviceDetached(midiOutputDevice);
            LogUtils.i("sdfdsffsd", "onMidiOutputDeviceDetached");
        }
    }

    // for detecting connections of MIDI devices at the USB level, store necessary references
    // and inform the application subclass.
    public final class OnMidiDeviceAttachedListenerImpl implements a_2 {
        @Override
        public void onDeviceAttached(@NonNull UsbDevice usbDevice) {
        }
        @Override
        public void onMidiInputDeviceAttached(@NonNull p1.b_2 midiInputDevice) {
            // The first device to attach wins. Later input devices are neither registered nor
            // forwarded until a detach clears the field.
            if (AbstractMIDI.this.midiInputDevice != null) {    //for this version we only support a single MIDI device.
                return;
            }
            // Registering first means the device already has this object as its listener when the
            // subclass callback sees it.
            midiInputDevice.i(AbstractMIDI.this); // register this instance as the input device's event listener
            AbstractMIDI.this.midiInputDevice = midiInputDevice;
            AbstractMIDI.this.onMidiInputDeviceAttached(midiInputDevice);
            LogUtils.i("sdfdsffsd", "onMidiInputDeviceAttached");
        }
        @Override
        public void onMidiOutputDeviceAttached(@NonNull p1.c_2 midiOutputDevice) {
            // Like the input case, only the first output device is kept and reported.
            if (AbstractMIDI.this.midiOutputDevice != null) {   //for this version we only support a single MIDI device.
                return;
            }
            AbstractMIDI.this.midiOutputDevice = midiOutputDevice;
            AbstractMIDI.this.onMidiOutputDeviceAttached(midiOutputDevice);
            LogUtils.i("sdfdsffsd", "onMidiOutputDeviceAttached");
        }
    }
    /**
     * RPN and NRPN messages are ignored here unless a subclass overrides these methods.
     */
    @Override
    public void onMidiRPNReceived(@NonNull p1.b_2 src, int channel, int function, int value,int functionMSB, int valueLSB) {
    }
    @Override
    public void onMidiNRPNReceived(@NonNull p1.b_2 src, int channel, int function, int value, int functionMSB, int valueLSB) {
    }
}
