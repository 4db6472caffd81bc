/*
 * Tests the native I/O pieces on their own, without an engine: file and memory IOStreams, a byte
 * range inside a file, the WAV decoder and encoder, and the resampler. Data moves through direct
 * native-order ByteBuffers from Fixtures. Each stream, decoder and encoder is deleted by the test
 * that creates it.
 */
package com.cybera.audio360;

import static com.cybera.audio360.Audio360JNI.*;
import static com.cybera.audio360.Fixtures.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void ioStreams() throws Exception {
    String path = tmp.newFile().getPath();
    // Mode 1 opens for writing; this stream then refuses reads with IOSTREAM_OPERATION_FAIL.
    long out = IOStream_createFileStream__SWIG_1(path, 1);
    ByteBuffer data = buffer(10);
    for (int i = 0; i < 10; i++) data.put(i, (byte) i);
    assertEquals(10, IOStream_write(out, null, data, 10));
    assertEquals(IOSTREAM_OPERATION_FAIL_get(), IOStream_read(out, null, data, 1));
    delete_IOStream(out);

    // A range of 3 bytes starting at offset 2 covers the bytes 2, 3 and 4 written above.
    long range = new_AssetDescriptor__SWIG_1(2, 3);
    // The stream sees only the range, so its size is 3 and a request for 10 bytes reads 3.
    long in = IOStream_createFileStream__SWIG_0(path, 0, range, null);
    ByteBuffer got = buffer(10);
    assertEquals(3, IOStream_getSize(in, null));
    assertEquals(3, IOStream_read(in, null, got, 10));
    assertEquals(4, got.get(2));
    assertTrue(IOStream_endOfStream(in, null));
    // The seek with arguments −1 and 2 leaves one byte to read, the range's last, value 4.
    assertTrue(IOStream_setPosition__SWIG_1(in, null, -1, 2));
    IOStream_pushBackByte(in, null, 9);
    // The pushed-back byte 9 is read first, then the remaining 4.
    assertEquals(2, IOStream_read(in, null, got, 10));
    assertEquals(9, got.get(0));
    assertEquals(4, got.get(1));
    delete_IOStream(in);
    delete_AssetDescriptor(range);

    long vector = new_TBVector__SWIG_1(1, 2, 3);
    // A memory stream over the vector's 12 bytes, its three floats.
    long memory = IOStream_createMemoryStream__SWIG_1(vector, 12);
    assertEquals(-1, IOStream_getFD(memory, null));
    assertTrue(IOStream_setPosition__SWIG_0(memory, null, 4));
    // From offset 4 the 8 remaining bytes are y and z, so the first float read is 2.
    assertEquals(8, IOStream_read(memory, null, got, 10));
    assertEquals(2f, got.getFloat(0), 0);
    IOStream_setPosition__SWIG_0(memory, null, 0);
    assertEquals(4, IOStream_write(memory, null, floats(5), 4));
    // Writing at offset 0 changed x in place, so the stream writes straight into the vector's
    // memory.
    assertEquals(5f, TBVector_x_get(vector, null), 0);
    // A memory stream of size 0 refuses even a 1-byte write.
    assertEquals(IOSTREAM_OPERATION_FAIL_get(), IOStream_write(IOStream_createMemoryStream__SWIG_0(vector, 0, 0), null, data, 1));
    delete_IOStream(memory);
    delete_TBVector(vector);

    // A file in a directory that does not exist yields a null stream.
    assertEquals(0, IOStream_createFileStream__SWIG_1(tmp.getRoot() + "/missing/file", 0));
  }

  @Test
  public void decoder() throws Exception {
    // Two stereo frames at 8 kHz: (0.5, −0.5) and (0.25, 0).
    File file = wav16(tmp.newFile(), 8000, 2, (short) 16384, (short) -16384, (short) 8192, (short) 0);
    long decoder = AudioFormatDecoder_create__SWIG_1(file.getPath(), 0);
    assertEquals(2, AudioFormatDecoder_getNumOfChannels(decoder, null));
    assertEquals(2, AudioFormatDecoder_getNumSamplesPerChannel(decoder, null));
    // 2 frames / 8000 Hz = 0.25 ms.
    assertEquals(0.25, AudioFormatDecoder_getMsPerChannel(decoder, null), 1e-9);
    assertEquals(16, AudioFormatDecoder_getInfo(decoder, null, 2));
    assertEquals(1, AudioFormatDecoder_getChannelMap(decoder, null));
    ByteBuffer out = buffer(32);
    // 8 samples are asked for, but only the file's 4 are returned.
    assertEquals(4, AudioFormatDecoder_decode(decoder, null, out, 8));
    assertArrayEquals(new float[] {0.5f, -0.5f, 0.25f, 0}, new float[] {out.getFloat(0), out.getFloat(4), out.getFloat(8), out.getFloat(12)}, 0);
    assertTrue(AudioFormatDecoder_endOfStream(decoder, null));
    AudioFormatDecoder_flush__SWIG_0(decoder, null, true);
    assertEquals(0, AudioFormatDecoder_getSamplePosition(decoder, null));
    delete_AudioFormatDecoder(decoder);

    long stream = IOStream_createFileStream__SWIG_1(file.getPath(), 0);
    // Resampling from 8 kHz to 16 kHz doubles 2 frames per channel to 4.
    long upsampled = AudioFormatDecoder_create__SWIG_2(stream, null, true, 0, 16000);
    assertEquals(4, AudioFormatDecoder_getNumSamplesPerChannel(upsampled, null));
    assertEquals(8, AudioFormatDecoder_decode(upsampled, null, out, 8));
    // Float 2 is the left channel of frame 1, halfway between 0.5 and 0.25: 0.375.
    assertEquals(0.375f, out.getFloat(8), 1e-6);
    delete_AudioFormatDecoder(upsampled);

    File text = tmp.newFile();
    Files.writeString(text.toPath(), "not a wave file");
    // A file that is not WAV gives a null decoder.
    assertEquals(0, AudioFormatDecoder_create__SWIG_1(text.getPath(), 0));
  }

  @Test
  public void encoder() throws Exception {
    String path = tmp.newFile().getPath();
    long stream = IOStream_createFileStream__SWIG_1(path, 1);
    long encoder = AudioFormatEncoder_create(stream, null, 0, 8000, 8000, 1024, 1, 1);
    int[] value = new int[1];
    assertEquals(0, AudioFormatEncoder_getBitRate(encoder, null, value));
    // Mono at 8000 Hz with 32-bit samples: 8000 × 32 = 256000 bits per second.
    assertEquals(8000 * 32, value[0]);
    assertEquals(0, AudioFormatEncoder_getBitRateForQualityIndex(0, 0, value));
    assertEquals(16, value[0]);
    // Quality index 1 is refused where 0 gives 16.
    assertNotEquals(0, AudioFormatEncoder_getBitRateForQualityIndex(1, 0, value));
    AudioFormatEncoder_encode(encoder, null, floats(0.25f, -0.5f), 2, false);
    // The final flag on the last block finishes the file, so it can be decoded back.
    AudioFormatEncoder_encode(encoder, null, floats(0.75f), 1, true);
    delete_AudioFormatEncoder(encoder);
    delete_IOStream(stream);

    long decoder = AudioFormatDecoder_create__SWIG_1(path, 0);
    assertEquals(32, AudioFormatDecoder_getNumBits(decoder, null));
    ByteBuffer out = buffer(12);
    assertEquals(3, AudioFormatDecoder_decode(decoder, null, out, 3));
    // 32-bit floats come back exactly, with no rounding.
    assertArrayEquals(new float[] {0.25f, -0.5f, 0.75f}, new float[] {out.getFloat(0), out.getFloat(4), out.getFloat(8)}, 0);
    delete_AudioFormatDecoder(decoder);
  }

  @Test
  public void resampler() {
    long resampler = AudioResampler_create(1, 24000, 48000, 256, 0);
    // 24 kHz to 48 kHz is a ratio of 2.
    assertEquals(2.0, AudioResampler_getRatio(resampler, null), 0);
    float[] ramp = new float[50];
    for (int i = 0; i < ramp.length; i++) ramp[i] = i;
    ByteBuffer out = buffer(400);
    // The first 25 input samples yield 48 output samples; the rest come out with later input or at
    // the final flush.
    assertEquals(48, AudioResampler_process(resampler, null, floats(java.util.Arrays.copyOf(ramp, 25)), 25, out, 100, false));
    // The second block is written after the first 48 floats (byte 192); slice() resets the byte
    // order to big-endian, so the native order is set again.
    long second = AudioResampler_process(resampler, null, floats(java.util.Arrays.copyOfRange(ramp, 25, 50)), 25, out.position(192).slice().order(out.order()), 100, true);
    // 48 + 52 = 100 samples, twice the 50 input samples.
    assertEquals(52, second);
    // Output k is the ramp at k/2, held at the last input value 49 at the end.
    for (int k = 0; k < 100; k++) assertEquals(Math.min(k / 2f, 49), out.getFloat(k * 4), 1e-5);
    delete_AudioResampler(resampler);
  }
}
