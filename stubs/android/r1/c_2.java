// Stand-in for the USB-MIDI driver's input event listener (kept under the name the app's code uses), written from MIDIHelper/AbstractMIDI.
package r1;

import androidx.annotation.NonNull;

import p1.b_2;

/**
 * Messages read from a MIDI input device; cable is the USB-MIDI cable number.
 */
public interface c_2 {

    void onMidiNoteOff(@NonNull b_2 sender, int cable, int channel, int note, int velocity);

    void onMidiNoteOn(@NonNull b_2 sender, int cable, int channel, int note, int velocity);

    void onMidiPolyphonicAftertouch(@NonNull b_2 sender, int cable, int channel, int note, int pressure);

    void onMidiControlChange(@NonNull b_2 sender, int cable, int channel, int function, int value);

    void onMidiProgramChange(@NonNull b_2 sender, int cable, int channel, int program);

    void onMidiChannelAftertouch(@NonNull b_2 sender, int cable, int channel, int pressure);

    void onMidiPitchWheel(@NonNull b_2 sender, int cable, int channel, int amount);

    void onMidiSystemExclusive(@NonNull b_2 sender, int cable, byte[] systemExclusive);

    void onMidiSystemCommonMessage(@NonNull b_2 sender, int cable, byte[] bytes);

    void onMidiSingleByte(@NonNull b_2 sender, int cable, int byte1);

    void onMidiRPNReceived(@NonNull b_2 sender, int cable, int channel, int function, int valueMSB, int valueLSB);

    void onMidiNRPNReceived(@NonNull b_2 sender, int cable, int channel, int function, int valueMSB, int valueLSB);

    void onMidiMiscellaneousFunctionCodes(@NonNull b_2 sender, int cable, int byte1, int byte2, int byte3);

    void onMidiCableEvents(@NonNull b_2 sender, int cable, int byte1, int byte2, int byte3);
}
