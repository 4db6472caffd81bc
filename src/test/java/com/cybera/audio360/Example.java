/*
 * Creates an engine without an asset manager, plays one audio object and drives rendering itself
 * instead of from a device. Each pass of the loop pulls a block of the mix, reads the play state
 * and hands the block to a WAV encoder, marking the last block once the object stops. The update()
 * at the end of each pass delivers events, so they are printed from inside the loop.
 */
package com.cybera.audio360;

import static com.cybera.audio360.Audio360JNI.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The README's example: plays the WAV file args[0] as an audio object in front of the listener and
 * renders the mix block by block into the WAV file args[1], printing the events that it receives.
 */
public class Example {
  public static void main(String[] args) {
    long engine = AudioEngine_create__SWIG_2(48000, 1024, null);
    AudioEngine_start(engine, null);
    // The position is two units straight ahead along +z.
    long object = AudioEngine_createAudioObject__SWIG_1(engine, null), front = new_TBVector__SWIG_1(0, 0, 2);
    if (AudioObject_open__SWIG_0(object, null, args[0]) != 0) throw new IllegalArgumentException("Can't open " + args[0]);
    Object3D_setPosition(object, null, front, null);
    EventListener listener = new EventListener() {
      @Override
      public void onNewEvent(Event event) {
        System.out.println(event);
      }
    };
    long nativeListener = new_EventListener();
    // Ties the Java listener to its native half so native events reach onNewEvent.
    EventListener_director_connect(listener, nativeListener, true, false);
    AudioObject_setEventListenerInternal(object, null, nativeListener, listener);
    TransportControl_play(object, null);

    // Mode 1 opens the output file for writing.
    long stream = IOStream_createFileStream__SWIG_1(args[1], 1);
    long encoder = AudioFormatEncoder_create(stream, null, 0, 48000, 48000, 2048, 2, 0);
    // 2048 floats of 4 bytes each, which is 1024 stereo frames per block.
    ByteBuffer block = ByteBuffer.allocateDirect(2048 * 4).order(ByteOrder.nativeOrder());
    for (boolean playing = true; playing; AudioEngine_update(engine, null)) {
      AudioEngine_getAudioMix(engine, null, block, 2048, 2);
      // Play state 1 means playing; once it changes, the block just rendered is encoded as the
      // final one.
      playing = TransportControl_getPlayState(object, null) == 1;
      AudioFormatEncoder_encode(encoder, null, block, 2048, !playing);
    }
    System.out.println("Rendered " + AudioEngine_getDSPTime(engine, null) + " samples per channel to " + args[1]);
    delete_AudioFormatEncoder(encoder);
    delete_IOStream(stream);
    delete_EventListener(nativeListener);
    delete_TBVector(front);
    delete_AudioEngine(engine);
  }
}
