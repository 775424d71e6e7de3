// Stand-in for the USB-MIDI driver's device-detached listener (kept under the name the app's code uses), written from MIDIHelper/AbstractMIDI.
package r1;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

public interface b_2 {

    void onDeviceDetached(@NonNull UsbDevice usbDevice);

    void onMidiInputDeviceDetached(@NonNull p1.b_2 midiInputDevice);

    void onMidiOutputDeviceDetached(@NonNull p1.c_2 midiOutputDevice);
}
