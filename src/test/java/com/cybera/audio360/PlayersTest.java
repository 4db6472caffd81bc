/*
 * Tests the players the engine creates: spatial decoder files, sample queues and audio objects,
 * along with their transport, volume and effect controls. Each test gets a fresh 48 kHz engine
 * from Fixtures. Test files are constant mono WAVs of 16384, which decode to 0.5, so rendered
 * samples can be checked exactly against gains. Native play states read 0 stopped, 1 playing and 2
 * paused.
 */
package com.cybera.audio360;

import static com.cybera.audio360.Audio360JNI.*;
import static com.cybera.audio360.Fixtures.*;
import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  final long engine = engine();

  @After
  public void free() {
    delete_AudioEngine(engine);
  }

  /**
   * Opens a constant 0.5 mono file of the given length in a new spatial decoder file, and fails
   * the test if opening fails.
   */
  long file(int frames) throws Exception {
    long file = AudioEngine_createSpatDecoderFile__SWIG_1(engine, null);
    assertEquals(0, SpatDecoderFile_open__SWIG_1(file, null, constant(tmp.newFile(), 48000, frames, (short) 16384).getPath()));
    return file;
  }

  @Test
  public void transportControl() throws Exception {
    long file = file(1000);
    TransportControl_play(file, null);
    TransportControl_pause(file, null);
    assertEquals(2, TransportControl_getPlayState(file, null));
    TransportControl_stop(file, null);
    assertEquals(0, TransportControl_getPlayState(file, null));
    // The player stays silent through frame 479 and sounds from frame 480, which is 10 ms at 48
    // kHz, and its state turns to playing when it starts.
    TransportControl_playScheduled__SWIG_0(file, null, 10);
    assertEquals(0, mix(engine, 480, 1)[479], 0);
    assertEquals(0.5f, mix(engine, 1, 1)[0], 0);
    assertEquals(1, TransportControl_getPlayState(file, null));
  }

  @Test
  public void spatialDecoderFile() throws Exception {
    long file = file(100);
    Recorder recorder = new Recorder();
    SpatDecoderFile_setEventListenerInternal(file, null, recorder.native_, recorder);
    TransportControl_play(file, null);
    assertArrayEquals(new float[] {0.5f, 0.5f}, mix(engine, 1, 2), 0);
    mix(engine, 59, 1);
    // One frame plus 59 frames gives 60 elapsed samples, and 60 / 48 kHz = 1.25 ms.
    assertEquals(60, SpatDecoderFile_getElapsedTimeInSamples(file, null));
    assertEquals(1.25, SpatDecoderFile_getElapsedTimeInMs(file, null), 1e-9);
    // Index 40 of this block is frame 100, past the end of the 100-frame file, so it is silent.
    assertEquals(0, mix(engine, 60, 1)[40], 0);
    AudioEngine_update(engine, null);
    // Starting, stopping at the end, then end of stream; none of these arrive before update().
    assertEquals(List.of(Event.PLAY_STATE_CHANGED, Event.PLAY_STATE_CHANGED, Event.END_OF_STREAM), recorder.events);

    SpatDecoderFile_enableLooping(file, null, true);
    TransportControl_play(file, null);
    // With looping on, frame 120 has wrapped back into the file, so it still plays 0.5.
    assertEquals(0.5f, mix(engine, 150, 1)[120], 0);
    AudioEngine_update(engine, null);
    // Index 4 is the fifth event recorded, after the two play changes, the end of stream and the
    // play change from the second start.
    assertEquals(Event.LOOPED, recorder.events.get(4));
    // Opening with the extra argument 1 is refused for this 9-sample file.
    assertNotEquals(0, SpatDecoderFile_open__SWIG_0(file, null, constant(tmp.newFile(), 48000, 9, (short) 1).getPath(), 1));
  }

  @Test
  public void spatialDecoderQueue() {
    // This queue holds 4 samples, as the accepted counts below show.
    long queue = AudioEngine_createSpatDecoderQueue__SWIG_1(engine, null, 0, 4);
    assertEquals(3, SpatDecoderQueue_enqueueDataFloat(queue, null, floats(0.1f, 0.2f, 0.3f), 3, 0));
    // After 3 samples only one slot is left, so 1 of the 5 silent samples is accepted.
    assertEquals(1, SpatDecoderQueue_enqueueSilence(queue, null, 5, 0));
    assertEquals(0, SpatDecoderQueue_getFreeSpaceInQueue(queue, null, 0));
    TransportControl_play(queue, null);
    assertArrayEquals(new float[] {0.1f, 0.2f}, mix(engine, 2, 1), 0);
    // The count of dequeued samples comes back as a BigInteger, so it is compared with
    // BigInteger.TWO.
    assertEquals(BigInteger.TWO, SpatDecoderQueue_getNumSamplesDequeuedPerChannel(queue, null));
    assertEquals(4, SpatDecoderQueue_getFreeSpaceInQueue(queue, null, 1));
    SpatDecoderQueue_setEndOfStream(queue, null, true);
    // End of stream lets the queue drain its last two samples and then stop by itself.
    mix(engine, 3, 1);
    assertEquals(0, TransportControl_getPlayState(queue, null));
  }

  @Test
  public void spatialDecoderControls() throws Exception {
    long file = file(100);
    // −6.0206 dB is a gain of 0.5, so the 0.5 file renders at 0.25.
    SpatDecoderInterface_setVolumeDecibels__SWIG_0(file, null, -6.0206f, 0, true);
    TransportControl_play(file, null);
    assertEquals(0.25f, mix(engine, 1, 1)[0], 1e-6);
    assertEquals(-6.0206f, SpatDecoderInterface_getVolumeDecibels(file, null), 1e-4);
    SpatDecoderInterface_setReverbSendLevel(file, null, 0.2f);
    assertEquals(0.2f, SpatDecoderInterface_getReverbSendLevel(file, null), 0);
    // Slot 1 gets an effect of type 7; the slot then takes parameter, bypass and removal calls.
    assertEquals(0, SpatDecoderInterface_addEffectInsert(file, null, 1, 7));
    assertEquals(0, SpatDecoderInterface_setEffectInsertParam(file, null, 1, 2, 0.9f));
    assertEquals(0.9f, SpatDecoderInterface_getEffectInsertParam(file, null, 1, 2), 0);
    assertEquals(7, SpatDecoderInterface_getEffectType(file, null, 1));
    SpatDecoderInterface_bypassEffectInsert(file, null, 1, true);
    assertTrue(SpatDecoderInterface_isEffectInsertBypassed(file, null, 1));
    SpatDecoderInterface_removeEffectInsert(file, null, 1);
    assertFalse(SpatDecoderInterface_isEffectInsertActive(file, null, 1));
  }

  @Test
  public void audioObjects() throws Exception {
    String path = constant(tmp.newFile(), 48000, 10, (short) 8192).getPath();
    long manager = AudioEngine_getAudioAssetManager(engine, null), handle = new_AudioAssetHandle();
    AudioAssetManager_loadAudio(manager, null, handle, null, path, 0, null, 0);
    // The asset is already in the manager's memory, so the file on disk is removed to show that
    // opening by path is served from the loaded copy.
    assertTrue(new java.io.File(path).delete());
    long object = AudioEngine_createAudioObject__SWIG_1(engine, null), position = TBVector_forward();
    assertEquals(0, AudioObject_open__SWIG_0(object, null, path));
    Object3D_setPosition(object, null, position, null);
    MathsAndSettingsTest.assertVector(Object3D_getPosition(object, null), 0, 0, 1);
    TransportControl_play(object, null);
    // 8192/32768 = 0.25, heard unchanged with the object one unit ahead.
    assertEquals(0.25f, mix(engine, 1, 1)[0], 0);
    delete_TBVector(position);
    delete_AudioAssetHandle(handle);
  }

  @Test
  public void audioObjectEffects() {
    long object = AudioEngine_createAudioObject__SWIG_1(engine, null);
    // Each call returns a handle for an effect on this object.
    long first = AudioObject_createEffect(object, null, 3), second = AudioObject_createEffect(object, null, 4);
    assertEquals(0, AudioObject_setEffectParam(object, null, second, 1, 0.5f));
    assertEquals(0.5f, AudioObject_getEffectParam(object, null, second, 1), 0);
    AudioObject_bypassEffect(object, null, first, true);
    assertTrue(AudioObject_isEffectBypassed(object, null, first));
    assertEquals(2, AudioObject_getNumberOfEffects(object, null));
    AudioObject_destroyEffect(object, null, first);
    // Destroying the first effect moves the second to index 0.
    assertEquals(second, AudioObject_getEffect(object, null, 0));
    // A destroyed handle reports type −1.
    assertEquals(-1, AudioObject_getEffectTypeForHandle(object, null, first));
  }

  @Test
  public void fullPoolRefusesCreate() {
    long settings = new_EngineInitSettings();
    MemorySettings_audioObjectPoolSize_set(EngineInitSettings_memorySettings_get(settings, null), null, 1);
    // With a pool of one audio object, the second create below returns 0.
    long small = AudioEngine_create__SWIG_0(settings, null, null);
    assertNotEquals(0, AudioEngine_createAudioObject__SWIG_1(small, null));
    assertEquals(0, AudioEngine_createAudioObject__SWIG_1(small, null));
    // The other creation overload still returns a handle while the pool is full.
    assertNotEquals(0, AudioEngine_createAudioObject__SWIG_0(small, null, 0, null, 0));
    delete_AudioEngine(small);
    delete_EngineInitSettings(settings);
  }
}
