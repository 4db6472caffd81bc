package com.cybera.audio360;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Test input: direct native-order buffers and small WAV files. */
final class Fixtures {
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
    ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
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
