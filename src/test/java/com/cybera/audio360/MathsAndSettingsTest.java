/*
 * Checks the native module's constants, its vector and quaternion maths in the TBVector frame, the
 * settings structs, and Event's bounds. Native vectors and quaternions are passed as addresses, so
 * each test deletes what it creates. assertVector also deletes the vector it checks, so it is
 * given only vectors that will not be used again.
 */
package com.cybera.audio360;

import static com.cybera.audio360.Audio360JNI.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathsAndSettingsTest {
  static void assertVector(long v, float x, float y, float z) {
    assertArrayEquals(new float[] {x, y, z},
        new float[] {TBVector_x_get(v, null), TBVector_y_get(v, null), TBVector_z_get(v, null)}, 1e-4f);
    delete_TBVector(v);
  }

  @Test
  public void moduleLoadsAndAnswers() {
    assertEquals(256, kMaxStrSize_get());
    // Channel map 2 needs 4 channels; the unknown map 42 gives 0.
    assertEquals(4, getNumChannelsForMap(2));
    assertEquals(0, getNumChannelsForMap(42));
  }

  @Test
  public void vectorMaths() {
    long right = new_TBVector__SWIG_1(1, 0, 0), up = TBVector_up();
    // right × up = (1,0,0) × (0,1,0) = (0,0,1), the forward axis.
    assertVector(TBVector_CrossProduct(right, null, up, null), 0, 0, 1);
    assertEquals(90, TBVector_Angle(right, null, up, null), 1e-3);
    long v = new_TBVector__SWIG_1(3, 4, 0);
    // 3² + 4² = 25.
    assertEquals(25, TBVector_magSquared(v, null), 1e-5);
    // Dividing by the length 5 turns (3,4,0) into (0.6,0.8,0).
    TBVector_normalise(v, null);
    assertEquals("(0.600, 0.800, 0.000)", TBVector_toString__SWIG_0(v, null, 3));
    assertVector(v, 0.6f, 0.8f, 0);
    // Azimuth 90 with elevation 0 points to +x; elevation 90 at distance 2 points straight up to
    // (0,2,0).
    assertVector(TBVector_getVectorFromAziEle(90, 0), 1, 0, 0);
    assertVector(TBVector_getVectorFromAziEleDist(0, 90, 2), 0, 2, 0);
    delete_TBVector(right);
    delete_TBVector(up);
  }

  @Test
  public void quaternionMaths() {
    long q = TBQuat_getQuatFromEulerAngles(30, 20, 10);
    // Converting Euler angles to a quaternion and back returns the same 30, 20, 10.
    assertVector(TBQuat_getEulerAnglesFromQuat(q, null), 30, 20, 10);
    long yaw = TBQuat_getQuatFromEulerAngles(90, 0, 0), forward = TBVector_forward();
    assertVector(TBQuat_rotateVectorByQuat(yaw, null, forward, null), 1, 0, 0);
    // Anti-rotating undoes the yaw, so forward goes to −x.
    assertVector(TBQuat_antiRotateVectorByQuat(yaw, null, forward, null), -1, 0, 0);
    assertVector(TBQuat_getForwardFromQuat(yaw, null), 1, 0, 0);
    assertVector(TBQuat_getUpFromQuat(yaw, null), 0, 1, 0);
    long f = TBQuat_getForwardFromQuat(q, null), u = TBQuat_getUpFromQuat(q, null);
    long back = TBQuat_getQuatFromForwardAndUpVectors(f, null, u, null);
    // q and −q are the same rotation, so the absolute value of the 4D dot product being 1 shows
    // the rebuilt quaternion matches.
    assertEquals(1, Math.abs(TBQuat_w_get(back, null) * TBQuat_w_get(q, null) + TBQuat_x_get(back, null) * TBQuat_x_get(q, null)
        + TBQuat_y_get(back, null) * TBQuat_y_get(q, null) + TBQuat_z_get(back, null) * TBQuat_z_get(q, null)), 1e-4);
    long gl = TBQuat_convertFromOpenGLQuaternion(0.1f, 0.2f, 0.3f, 0.9f);
    // Converting from OpenGL flips the signs of x and y and keeps z and w.
    assertEquals("(-0.1, -0.2, 0.3, 0.9)", TBQuat_toString__SWIG_0(gl, null, 1));
    for (long p : new long[] {q, yaw, back, gl}) delete_TBQuat(p);
    delete_TBVector(forward);
  }

  @Test
  public void settingsAndDefaults() {
    long init = new_EngineInitSettings(), memory = new_MemorySettings();
    assertEquals(48000, AudioSettings_sampleRate_get(EngineInitSettings_audioSettings_get(init, null), null), 0);
    MemorySettings_audioObjectPoolSize_set(memory, null, 3);
    EngineInitSettings_memorySettings_set(init, null, memory, null);
    // The setter copied the struct, since init still reads 3 after memory is deleted.
    delete_MemorySettings(memory);
    assertEquals(3, MemorySettings_audioObjectPoolSize_get(EngineInitSettings_memorySettings_get(init, null), null));
    long audio = EngineInitSettings_audioSettings_get(init, null);
    AudioSettings_customAudioDeviceName_set(audio, null, "x".repeat(300));
    // The string is cut to 255 characters, one below kMaxStrSize of 256.
    assertEquals(255, AudioSettings_customAudioDeviceName_get(audio, null).length());
    delete_EngineInitSettings(init);

    long shared = AudioSettings_default_get();
    // The default is one shared native object, returned at the same address every time.
    assertEquals(shared, AudioSettings_default_get());
    AudioSettings_bufferSize_set(shared, null, 256);
    long fresh = new_AudioSettings();
    // new_AudioSettings starts from the shared default, so the changed value shows up in a fresh
    // struct.
    assertEquals(256, AudioSettings_bufferSize_get(fresh, null));
    // The shared default outlives this test, so it is set back.
    AudioSettings_bufferSize_set(shared, null, 1024);
    delete_AudioSettings(fresh);
  }

  @Test(expected = IllegalArgumentException.class)
  public void eventRefusesUnknownValue() {
    // 3 is one past LOOPED, the last constant.
    Event.swigToEnum(3);
  }
}
