/*
 * Exercises the native engine API through the static Audio360JNI calls, which take and return raw
 * native addresses as longs. Each test gets a fresh started 48 kHz engine with 480-frame buffers
 * from Fixtures, and free() deletes it afterwards. Audio is checked by rendering the mix into
 * direct buffers with Fixtures.mix and comparing the samples with values worked out from the
 * input. Objects that a test creates itself it must delete itself.
 */
package com.cybera.audio360;

import static com.cybera.audio360.Audio360JNI.*;
import static com.cybera.audio360.Fixtures.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * JUnit builds a new instance for each test, so every test starts from an untouched engine.
   */
  final long engine = engine();

  @After
  public void free() {
    delete_AudioEngine(engine);
  }

  @Test
  public void createAndLifecycle() {
    android.content.res.AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
    // A zero argument makes creation fail, and failure shows up as a null handle, 0.
    assertEquals(0, AudioEngine_create__SWIG_1(0, assets));
    assertEquals(0, AudioEngine_create__SWIG_3(48000, 0, 0, assets));
    long settings = new_EngineInitSettings();
    // The getter returns the settings' own embedded AudioSettings, so setting the sample rate
    // through it changes settings itself, as the 44100 read back from the new engine shows.
    AudioSettings_sampleRate_set(EngineInitSettings_audioSettings_get(settings, null), null, 44100);
    long other = AudioEngine_create__SWIG_0(settings, null, assets);
    assertEquals(44100, AudioEngine_getSampleRate(other, null), 0);
    delete_AudioEngine(other);
    delete_EngineInitSettings(settings);

    // Latency is the buffer count times the 480-frame buffer: 3 × 480 = 1440 samples, and 1440 /
    // 48000 s = 30 ms.
    assertEquals(0, AudioEngine_setNumOutputBuffers(engine, null, 3));
    assertEquals(1440, AudioEngine_getOutputLatencySamples(engine, null));
    assertEquals(30, AudioEngine_getOutputLatencyMs(engine, null), 1e-9);
    assertEquals(AudioEngine_getAudioDeviceName(0), AudioEngine_getOutputAudioDeviceName(engine, null));
    assertEquals(0, AudioEngine_suspend(engine, null));
    // A suspended engine refuses to render, so the mix call returns a non-zero error.
    assertNotEquals(0, AudioEngine_getAudioMix(engine, null, buffer(8), 2, 1));
    // No block has been rendered, so the DSP clock is still at 0.
    assertEquals(0, AudioEngine_getDSPTime(engine, null));
  }

  @Test
  public void listener() {
    // A yaw of 90 degrees turns forward from +z to +x and leaves up on +y.
    AudioEngine_setListenerRotation__SWIG_2(engine, null, 90, 0, 0);
    // assertVector deletes the vector it checks, which works because each getter returns a new
    // native vector.
    MathsAndSettingsTest.assertVector(AudioEngine_getListenerForward(engine, null), 1, 0, 0);
    MathsAndSettingsTest.assertVector(AudioEngine_getListenerUp(engine, null), 0, 1, 0);
    long position = new_TBVector__SWIG_1(1, 2, 3);
    AudioEngine_setListenerPosition(engine, null, position, null);
    MathsAndSettingsTest.assertVector(AudioEngine_getListenerPosition(engine, null), 1, 2, 3);
    delete_TBVector(position);
  }

  @Test
  public void mixTestToneMasterVolumeAndMute() {
    // 1000 Hz tone at amplitude 0.25. At 48 kHz a cycle is 48 frames, so frame f has the value
    // 0.25·sin(2π·1000·f/48000).
    AudioEngine_enableTestTone__SWIG_0(engine, null, true, 1000, 0.25f);
    float[] out = mix(engine, 480, 2);
    for (int f = 0; f < 480; f++) {
      assertEquals(0.25 * Math.sin(2 * Math.PI * 1000 * f / 48000), out[2 * f], 1e-5);
      // The tone is identical on both channels.
      assertEquals(out[2 * f], out[2 * f + 1], 0);
    }
    // The DSP clock counts frames per channel: 480 frames of stereo advance it by 480, not 960.
    assertEquals(480, AudioEngine_getDSPTime(engine, null));
    AudioEngine_setMasterVolume(engine, null, 0.5f);
    // The tone's phase carries across calls, so mono index 12 of the second block is frame 480 +
    // 12 = 492, now at half the amplitude: 0.125.
    assertEquals(0.125 * Math.sin(2 * Math.PI * 1000 * 492 / 48000), mix(engine, 480, 1)[12], 1e-5);
    AudioEngine_enableMasterMute(engine, null, true);
    for (float x : mix(engine, 480, 1)) assertEquals(0, x, 0);
  }

  @Test
  public void reverbAndMasterControls() {
    assertEquals(0, AudioEngine_setMasterReverbWetLevel(engine, null, 0.3f));
    AudioEngine_setMasterReverbRoomSize(engine, null, 0.7f);
    AudioEngine_setMasterReverbBypass(engine, null, true);
    assertEquals(0.3f, AudioEngine_getMasterReverbWetLevel(engine, null), 0);
    assertEquals(0.7f, AudioEngine_getMasterReverbRoomSize(engine, null), 0);
    assertTrue(AudioEngine_getMasterReverbBypass(engine, null));
    AudioEngine_setMasterVolume(engine, null, 0.8f);
    assertEquals(0.8f, AudioEngine_getMasterVolume(engine, null), 0);
    // Zero binaural renderers is refused with a non-zero code.
    assertNotEquals(0, AudioEngine_setNumBinaural(engine, null, 0));
  }

  @Test
  public void loudnessAndStatistics() {
    // This overload takes no gain, and the true peak of 0.5 below shows the tone plays at
    // amplitude 0.5.
    AudioEngine_enableTestTone__SWIG_1(engine, null, true, 1000);
    AudioEngine_enableLoudness__SWIG_1(engine, null);
    // 4800 frames is 100 ms of audio, enough to fill the loudness measurement.
    mix(engine, 4800, 1);
    long loudness = AudioEngine_getRenderedLoudness(engine, null);
    // A sine of amplitude 0.5 has a mean square of 0.5²/2 = 0.125, so the momentary loudness is
    // 10·log10(0.125) ≈ −9.03.
    assertEquals(10 * Math.log10(0.125), LoudnessStatistics_momentary_get(loudness, null), 0.01);
    assertEquals(0.5, LoudnessStatistics_truePeak_get(loudness, null), 1e-3);
    delete_LoudnessStatistics(loudness);

    long queue = AudioEngine_createSpatDecoderQueue__SWIG_0(engine, null);
    // This audio object is created but never played, so it counts as active but not playing.
    AudioEngine_createAudioObject__SWIG_1(engine, null);
    TransportControl_play(queue, null);
    long stats = AudioEngine_getStats(engine, null);
    assertEquals(1, EngineStatistics_numActiveSpatDecoderQueues_get(stats, null));
    assertEquals(1, EngineStatistics_numSpatDecoderQueuesPlaying_get(stats, null));
    assertEquals(1, EngineStatistics_numActiveAudioObjects_get(stats, null));
    assertEquals(0, EngineStatistics_numAudioObjectsPlaying_get(stats, null));
    delete_EngineStatistics(stats);
  }

  @Test
  public void buses() throws Exception {
    assertEquals(0, AudioEngine_createBus(engine, null, 1));
    // A second bus with the same id 1 is refused.
    assertNotEquals(0, AudioEngine_createBus(engine, null, 1));
    AudioEngine_createBus(engine, null, 2);
    assertEquals(0, AudioEngine_connect__SWIG_0(engine, null, 1, 2));
    // Once bus 1 feeds bus 2, the reverse connection is refused.
    assertNotEquals(0, AudioEngine_connect__SWIG_0(engine, null, 2, 1));
    AudioEngine_setGain(engine, null, 1, 0.5f);
    AudioEngine_setGain(engine, null, 2, 0.5f);
    // The name replaces the id in the saved graph, so bus 2 is written as music.
    AudioEngine_setName(engine, null, 2, "music");
    long object = AudioEngine_createAudioObject__SWIG_1(engine, null);
    AudioObject_open__SWIG_0(object, null, constant(tmp.newFile(), 48000, 10, (short) 16384).getPath());
    assertEquals(0, AudioEngine_connect__SWIG_1(engine, null, object, null, 1));
    TransportControl_play(object, null);
    // The file holds 16384/32768 = 0.5, and two bus gains of 0.5 give 0.5 × 0.5 × 0.5 = 0.125.
    assertEquals(0.125f, mix(engine, 1, 1)[0], 1e-6);
    File graph = tmp.newFile();
    assertTrue(AudioEngine_saveGraph(engine, null, graph.getPath()));
    List<String> lines = Files.readAllLines(graph.toPath());
    // The graph file lists one edge per line, and the object is named by its native address in
    // hex.
    assertTrue(lines.containsAll(List.of("bus1 -> music", "music -> master", "object 0x" + Long.toHexString(object) + " -> bus1")));
    AudioEngine_disconnectOutput__SWIG_0(engine, null, 2);
    // Cutting the music bus from its output silences the whole chain.
    assertEquals(0, mix(engine, 1, 1)[0], 0);
  }

  @Test
  public void audioInput() throws Exception {
    // A missing input file is refused.
    assertNotEquals(0, AudioEngine_openAudioInput(engine, null, tmp.getRoot() + "/none.wav"));
    File input = constant(tmp.newFile(), 48000, 100, (short) 16384);
    assertEquals(0, AudioEngine_openAudioInput(engine, null, input.getPath()));
    AudioEngine_setInputMixGain(engine, null, 0.5f);
    // An opened input is not heard until mixing is switched on.
    assertEquals(0, mix(engine, 1, 2)[0], 0);
    AudioEngine_mixAudioInput(engine, null, true);
    // The input of 0.5 at an input gain of 0.5 gives 0.25 on both output channels.
    assertArrayEquals(new float[] {0.25f, 0.25f}, mix(engine, 1, 2), 0);
  }

  @Test
  public void events() {
    Recorder recorder = new Recorder();
    // The native half and the Java recorder are passed together, so the engine can call back into
    // Java.
    AudioEngine_setEventListenerInternal(engine, null, recorder.native_, recorder);
    TransportControl_play(AudioEngine_createSpatDecoderQueue__SWIG_0(engine, null), null);
    // Events are queued and not delivered while play is called.
    assertTrue(recorder.events.isEmpty());
    // update() is the point where queued events reach the listener.
    AudioEngine_update(engine, null);
    assertEquals(List.of(Event.PLAY_STATE_CHANGED), recorder.events);
    delete_EventListener(recorder.native_);
  }

  @Test
  public void assetManager() throws Exception {
    File file = constant(tmp.newFile(), 48000, 8, (short) 8192);
    long manager = AudioEngine_getAudioAssetManager(engine, null), handle = new_AudioAssetHandle();
    // A new handle holds the uninitialized index until an asset is loaded into it.
    assertEquals(uninitializedHandle_get(), AudioAssetHandle_index_get(handle, null));
    assertNotEquals(0, AudioAssetManager_loadAudio(manager, null, handle, null, file + ".missing", 0, null, 0));
    assertEquals(0, AudioAssetManager_loadAudio(manager, null, handle, null, file.getPath(), 0, null, 0));
    // With the last argument 0 the whole file is kept in memory: a 44-byte header plus 8 × 2 data
    // bytes = 60 bytes.
    assertEquals(60, AudioAssetManager_getBytesInMemory(manager, null));
    assertEquals("wav", AudioAssetManager_getFormat(manager, null, handle, null));
    // Each getNewStream call opens a separate stream over the stored asset for the decoder to
    // read.
    long decoder = AudioFormatDecoder_create__SWIG_3(AudioAssetManager_getNewStream(manager, null, handle, null), null, true, 0);
    ByteBuffer out = buffer(32);
    assertEquals(8, AudioFormatDecoder_decode(decoder, null, out, 8));
    // Byte 28 is the eighth float, and the sample 8192/32768 decodes to 0.25.
    assertEquals(0.25f, out.getFloat(28), 0);
    delete_AudioFormatDecoder(decoder);
    assertTrue(AudioAssetManager_unloadAudio(manager, null, handle, null));
    assertEquals(0, AudioAssetManager_getBytesInMemory(manager, null));
    // After unloading, the handle gives no stream, only 0.
    assertEquals(0, AudioAssetManager_getNewStream(manager, null, handle, null));
    // Loading with the last argument 1 records mode 1 and keeps no bytes in memory.
    assertEquals(0, AudioAssetManager_loadAudio(manager, null, handle, null, file.getPath(), 0, null, 1));
    assertEquals(1, AudioAssetManager_getMode(manager, null, handle, null));
    assertEquals(0, AudioAssetManager_getBytesInMemory(manager, null));
    delete_AudioAssetHandle(handle);
  }
}
