// Stand-in for the USB-MIDI driver's MIDI input device (kept under the name the app's code uses), written from MIDIHelper/AbstractMIDI.
package p1;

import r1.c_2;

/**
 * A MIDI input device. No USB is read: a test plays the instrument through noteOn, noteOff and
 * systemExclusive, which reach the listener set with i().
 */
public class b_2 {
    private volatile c_2 listener;

    /** Sets (or with null, clears) the listener for incoming messages. */
    public void i(c_2 listener) {
        this.listener = listener;
    }

    /** Test hook: the device sends a note-on. */
    public void noteOn(int cable, int channel, int note, int velocity) {
        c_2 l = listener;
        if (l != null) {
            l.onMidiNoteOn(this, cable, channel, note, velocity);
        }
    }

    /** Test hook: the device sends a note-off. */
    public void noteOff(int cable, int channel, int note, int velocity) {
        c_2 l = listener;
        if (l != null) {
            l.onMidiNoteOff(this, cable, channel, note, velocity);
        }
    }

    /** Test hook: the device sends a system exclusive message. */
    public void systemExclusive(int cable, byte[] data) {
        c_2 l = listener;
        if (l != null) {
            l.onMidiSystemExclusive(this, cable, data);
        }
    }
}
