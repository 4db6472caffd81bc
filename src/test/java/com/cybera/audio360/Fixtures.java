/*
 * Helpers shared by the native tests. Audio goes in and out through direct native-order
 * ByteBuffers, because the native calls read and write raw float memory. Test inputs are small
 * 16-bit PCM WAV files written with wav16. Recorder keeps, in order, the events that update()
 * delivers.
 */
package com.cybera.audio360;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** Test input: direct native-order buffers, small WAV files, a started engine and an event recorder. */
final class Fixtures {
  /** A started 48 kHz engine, created as a caller does with its Context's assets. */
  static long engine() {
    // 480 frames is 10 ms at 48 kHz, which the tests rely on for their latency and scheduling
    // numbers.
    long engine = Audio360JNI.AudioEngine_create__SWIG_2(48000, 480, RuntimeEnvironment.getApplication().getAssets());
    Audio360JNI.AudioEngine_start(engine, null);
    return engine;
  }

  /** Renders frames of the mix in the given number of channels. */
  static float[] mix(long engine, int frames, int channels) {
    ByteBuffer b = buffer(frames * channels * 4);
    // The size argument counts samples across all channels, not frames.
    assertEquals(0, Audio360JNI.AudioEngine_getAudioMix(engine, null, b, frames * channels, channels));
    float[] out = new float[frames * channels];
    // asFloatBuffer keeps the buffer's native byte order, so the floats read back as the engine
    // wrote them.
    b.asFloatBuffer().get(out);
    return out;
  }

  /** An EventListener tied to its native half, keeping what it receives. */
  static class Recorder extends EventListener {
    final List<Event> events = new ArrayList<>();
    /**
     * The native half is created in a field initializer, so it already exists when the constructor
     * connects it.
     */
    final long native_ = Audio360JNI.new_EventListener();

    Recorder() {
      Audio360JNI.EventListener_director_connect(this, native_, true, false);
    }

    @Override
    public void onNewEvent(Event event) {
      events.add(event);
    }
  }

  static ByteBuffer buffer(int bytes) {
    return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
  }

  static ByteBuffer floats(float... samples) {
    ByteBuffer b = buffer(samples.length * 4);
    b.asFloatBuffer().put(samples);
    return b;
  }

  /** Writes a 16-bit PCM WAV file of interleaved samples. */
  static File wav16(File file, int rate, int channels, short... samples) throws IOException {
    // A canonical 44-byte header followed by the data. For one channel and 10 samples the file is
    // 64 bytes and the RIFF size field is 36 + 20 = 56.
    ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
    // fmt chunk: length 16, format 1 (PCM), channels, rate, byte rate of rate × channels × 2,
    // block align of channels × 2, 16 bits.
    b.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
        .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(samples.length * 2);
    for (short s : samples) b.putShort(s);
    Files.write(file.toPath(), b.array());
    return file;
  }

  /** A mono 16-bit WAV file holding n samples of one value. */
  static File constant(File file, int rate, int n, short value) throws IOException {
    short[] samples = new short[n];
    java.util.Arrays.fill(samples, value);
    return wav16(file, rate, 1, samples);
  }
}
