// Stand-in for the USB-MIDI driver's device-attached listener (kept under the name the app's code uses), written from MIDIHelper/AbstractMIDI.
package r1;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

public interface a_2 {

    void onDeviceAttached(@NonNull UsbDevice usbDevice);

    void onMidiInputDeviceAttached(@NonNull p1.b_2 midiInputDevice);

    void onMidiOutputDeviceAttached(@NonNull p1.c_2 midiOutputDevice);
}
