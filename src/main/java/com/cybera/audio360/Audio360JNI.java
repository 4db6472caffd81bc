/*
 * Declares the Java side of the bridge to the Audio360 native libraries. Every method except
 * SwigDirector_EventListener_onNewEvent is a static native, and most take a native address as a
 * long beside the matching Java wrapper object. Native objects come from the new_ and factory
 * natives, which hand back their address as a long. They are read and changed through the
 * _get/_set pairs and member natives, and each type has a delete_ native that takes the address to
 * free. The static block loads both libraries and runs swig_module_init before any native can run.
 * Native code calls back into Java only through the director method, which turns an int event code
 * into an Event for a listener.
 */
package com.cybera.audio360;

import android.content.res.AssetManager;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Every member is static, so the class keeps no state of its own. JNI binds each native by its
 * mangled name: the package, the class and the method name, with each underscore escaped. Renaming
 * a method, the class or the package therefore breaks the link to the native library, and the
 * break only shows at the first call. Overload suffixes such as __SWIG_0 number the native
 * overloads of one member, because each native here needs a distinct name.
 */
public class Audio360JNI {
  /**
   * Each _set/_get pair writes or reads one float member of the native vector whose address is
   * jarg1. The TBVector argument is passed alongside the address so the Java wrapper stays
   * reachable during the call. Without it, the garbage collector could finalize the wrapper
   * mid-call and free the memory the address points to. The same address-plus-wrapper pair appears
   * in almost every native below.
   */
  public final static native void TBVector_x_set(long jarg1, TBVector jarg1_, float jarg2);
  public final static native float TBVector_x_get(long jarg1, TBVector jarg1_);
  public final static native void TBVector_y_set(long jarg1, TBVector jarg1_, float jarg2);
  public final static native float TBVector_y_get(long jarg1, TBVector jarg1_);
  public final static native void TBVector_z_set(long jarg1, TBVector jarg1_, float jarg2);
  public final static native float TBVector_z_get(long jarg1, TBVector jarg1_);
  /**
   * __SWIG_0 takes no arguments, __SWIG_1 takes three floats and __SWIG_2 takes one float. Each
   * returns the address of a new native vector as a long, which is the handle a wrapper stores and
   * later passes to delete_TBVector.
   */
  public final static native long new_TBVector__SWIG_0();
  public final static native long new_TBVector__SWIG_1(float jarg1, float jarg2, float jarg3);
  public final static native long new_TBVector__SWIG_2(float jarg1);
  /**
   * Returns its result as a long address rather than as fields. That is how every vector or
   * quaternion result crosses this boundary, while DotProduct, Angle and magnitude below return
   * plain floats.
   */
  public final static native long TBVector_CrossProduct(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_);
  /**
   * These take no receiver and return the address of a vector, so they can be called before any
   * vector exists.
   */
  public final static native long TBVector_zero();
  public final static native long TBVector_forward();
  public final static native long TBVector_up();
  public final static native float TBVector_DotProduct(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_);
  public final static native float TBVector_Angle(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_);
  public final static native float TBVector_magnitude(long jarg1, TBVector jarg1_);
  /**
   * clampMagnitude, normalise, set and abs__SWIG_0 return void and take the receiver's address.
   * Any result therefore shows up in that native vector, not in a return value, and other wrappers
   * sharing the same address see it too.
   */
  public final static native void TBVector_clampMagnitude(long jarg1, TBVector jarg1_, float jarg2);
  public final static native float TBVector_magSquared(long jarg1, TBVector jarg1_);
  public final static native void TBVector_normalise(long jarg1, TBVector jarg1_);
  public final static native void TBVector_set(long jarg1, TBVector jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void TBVector_abs__SWIG_0(long jarg1, TBVector jarg1_);
  /**
   * projectOntoPlane returns a vector address. rotateByVectors returns nothing and takes two more
   * vector addresses besides the receiver.
   */
  public final static native long TBVector_projectOntoPlane(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_);
  public final static native void TBVector_rotateByVectors(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_, long jarg3, TBVector jarg3_);
  /**
   * Each returns one float computed from the receiver, not a vector.
   */
  public final static native float TBVector_min_val(long jarg1, TBVector jarg1_);
  public final static native float TBVector_max_val(long jarg1, TBVector jarg1_);
  /**
   * __SWIG_0 takes an extra int after the receiver, and __SWIG_1 leaves that argument to the
   * native side. Both return a Java String built by native code.
   */
  public final static native String TBVector_toString__SWIG_0(long jarg1, TBVector jarg1_, int jarg2);
  public final static native String TBVector_toString__SWIG_1(long jarg1, TBVector jarg1_);
  /**
   * These statics take only floats, or one vector address, and return a new vector address. The
   * Dist variant takes a third float that the two-float variant lacks.
   */
  public final static native long TBVector_getVectorFromAziEle(float jarg1, float jarg2);
  public final static native long TBVector_getVectorFromAziEleDist(float jarg1, float jarg2, float jarg3);
  public final static native long TBVector_getVectorFromEuler(long jarg1, TBVector jarg1_);
  /**
   * After this call the address is dangling. A wrapper must drop its stored pointer and must not
   * pass the same address here twice.
   */
  public final static native void delete_TBVector(long jarg1);
  /**
   * The quaternion has four float members, x, y, z and w, each with a _set/_get pair that uses the
   * address-plus-wrapper form.
   */
  public final static native void TBQuat_x_set(long jarg1, TBQuat jarg1_, float jarg2);
  public final static native float TBQuat_x_get(long jarg1, TBQuat jarg1_);
  public final static native void TBQuat_y_set(long jarg1, TBQuat jarg1_, float jarg2);
  public final static native float TBQuat_y_get(long jarg1, TBQuat jarg1_);
  public final static native void TBQuat_z_set(long jarg1, TBQuat jarg1_, float jarg2);
  public final static native float TBQuat_z_get(long jarg1, TBQuat jarg1_);
  public final static native void TBQuat_w_set(long jarg1, TBQuat jarg1_, float jarg2);
  public final static native float TBQuat_w_get(long jarg1, TBQuat jarg1_);
  /**
   * __SWIG_0 takes nothing, __SWIG_1 takes four floats and __SWIG_2 takes another quaternion's
   * address and wrapper. Each returns a new native quaternion address.
   */
  public final static native long new_TBQuat__SWIG_0();
  public final static native long new_TBQuat__SWIG_1(float jarg1, float jarg2, float jarg3, float jarg4);
  public final static native long new_TBQuat__SWIG_2(long jarg1, TBQuat jarg1_);
  /**
   * These follow the same two toString overloads as TBVector: one with an extra int and one
   * without.
   */
  public final static native String TBQuat_toString__SWIG_0(long jarg1, TBQuat jarg1_, int jarg2);
  public final static native String TBQuat_toString__SWIG_1(long jarg1, TBQuat jarg1_);
  /**
   * Returns a quaternion address rather than changing the receiver through a void call, unlike
   * normalise below.
   */
  public final static native long TBQuat_invert(long jarg1, TBQuat jarg1_);
  /**
   * These static converters take scalars, or one quaternion, and return an address.
   * getEulerAnglesFromQuat returns the address of a three-component result rather than three
   * floats, because JNI returns only one value.
   */
  public final static native long TBQuat_convertFromOpenGLQuaternion(float jarg1, float jarg2, float jarg3, float jarg4);
  public final static native long TBQuat_getQuatFromEulerAngles(float jarg1, float jarg2, float jarg3);
  public final static native long TBQuat_getEulerAnglesFromQuat(long jarg1, TBQuat jarg1_);
  /**
   * rotateVectorByQuat and antiRotateVectorByQuat each take a quaternion and a vector and return a
   * new vector address. quatProductUnNormalised takes two quaternions and returns a quaternion
   * address.
   */
  public final static native long TBQuat_quatProductUnNormalised(long jarg1, TBQuat jarg1_, long jarg2, TBQuat jarg2_);
  public final static native long TBQuat_rotateVectorByQuat(long jarg1, TBQuat jarg1_, long jarg2, TBVector jarg2_);
  public final static native long TBQuat_antiRotateVectorByQuat(long jarg1, TBQuat jarg1_, long jarg2, TBVector jarg2_);
  /**
   * Builds a quaternion from two vector addresses. No receiver is needed, so the call is static.
   */
  public final static native long TBQuat_getFromToQuatRotation(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_);
  /**
   * Each of these derives one direction vector from the quaternion and returns its address.
   */
  public final static native long TBQuat_getForwardFromQuat(long jarg1, TBQuat jarg1_);
  public final static native long TBQuat_getUpFromQuat(long jarg1, TBQuat jarg1_);
  public final static native long TBQuat_getRightFromQuat(long jarg1, TBQuat jarg1_);
  /**
   * getQuatFromMatrix takes nine separate floats because this bridge passes scalars, not arrays,
   * for the matrix elements.
   */
  public final static native long TBQuat_getQuatFromForwardAndUpVectors(long jarg1, TBVector jarg1_, long jarg2, TBVector jarg2_);
  public final static native long TBQuat_getQuatFromMatrix(float jarg1, float jarg2, float jarg3, float jarg4, float jarg5, float jarg6, float jarg7, float jarg8, float jarg9);
  /**
   * identity and generateRandomQuat take no receiver. normalise returns void, so its effect is on
   * the receiver's native memory.
   */
  public final static native long TBQuat_identity();
  public final static native void TBQuat_normalise(long jarg1, TBQuat jarg1_);
  public final static native long TBQuat_generateRandomQuat();
  /**
   * Frees the native quaternion. The address must not be used or freed again after this call.
   */
  public final static native void delete_TBQuat(long jarg1);
  /**
   * Every statistics field crosses as a Java long, including the microsecond timings and the
   * object counts.
   */
  public final static native void EngineStatistics_audioCallbackTimeMicroSec_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_audioCallbackTimeMicroSec_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_decoderThreadTimeMicroSec_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_decoderThreadTimeMicroSec_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numActiveAudioObjects_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_numActiveAudioObjects_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numAudioObjectsPlaying_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_numAudioObjectsPlaying_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numActiveSpatDecoderFiles_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_numActiveSpatDecoderFiles_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numSpatDecoderFilesPlaying_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_numSpatDecoderFilesPlaying_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numActiveSpatDecoderQueues_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_numActiveSpatDecoderQueues_get(long jarg1, EngineStatistics jarg1_);
  public final static native void EngineStatistics_numSpatDecoderQueuesPlaying_set(long jarg1, EngineStatistics jarg1_, long jarg2);
  public final static native long EngineStatistics_numSpatDecoderQueuesPlaying_get(long jarg1, EngineStatistics jarg1_);
  /**
   * The statistics struct has only a no-argument constructor. Its address is also what
   * AudioEngine_getStats returns below.
   */
  public final static native long new_EngineStatistics();
  public final static native void delete_EngineStatistics(long jarg1);
  /**
   * Holds three float settings and one boolean. Each has a _set/_get pair on the same native
   * struct.
   */
  public final static native void AttenuationProps_minimumDistance_set(long jarg1, AttenuationProps jarg1_, float jarg2);
  public final static native float AttenuationProps_minimumDistance_get(long jarg1, AttenuationProps jarg1_);
  public final static native void AttenuationProps_maximumDistance_set(long jarg1, AttenuationProps jarg1_, float jarg2);
  public final static native float AttenuationProps_maximumDistance_get(long jarg1, AttenuationProps jarg1_);
  public final static native void AttenuationProps_factor_set(long jarg1, AttenuationProps jarg1_, float jarg2);
  public final static native float AttenuationProps_factor_get(long jarg1, AttenuationProps jarg1_);
  public final static native void AttenuationProps_maxDistanceMute_set(long jarg1, AttenuationProps jarg1_, boolean jarg2);
  public final static native boolean AttenuationProps_maxDistanceMute_get(long jarg1, AttenuationProps jarg1_);
  /**
   * __SWIG_0 takes no arguments and __SWIG_1 sets all four values. __SWIG_2 takes only the three
   * floats and leaves the boolean to the native side.
   */
  public final static native long new_AttenuationProps__SWIG_0();
  public final static native long new_AttenuationProps__SWIG_1(float jarg1, float jarg2, float jarg3, boolean jarg4);
  public final static native long new_AttenuationProps__SWIG_2(float jarg1, float jarg2, float jarg3);
  public final static native void delete_AttenuationProps(long jarg1);
  /**
   * The two float members can be set one by one or together through DirectionalProps_set, which
   * takes both in one call.
   */
  public final static native void DirectionalProps_effectLevel_set(long jarg1, DirectionalProps jarg1_, float jarg2);
  public final static native float DirectionalProps_effectLevel_get(long jarg1, DirectionalProps jarg1_);
  public final static native void DirectionalProps_coneArea_set(long jarg1, DirectionalProps jarg1_, float jarg2);
  public final static native float DirectionalProps_coneArea_get(long jarg1, DirectionalProps jarg1_);
  public final static native long new_DirectionalProps__SWIG_0();
  public final static native long new_DirectionalProps__SWIG_1(float jarg1, float jarg2);
  public final static native void DirectionalProps_set(long jarg1, DirectionalProps jarg1_, float jarg2, float jarg3);
  public final static native void delete_DirectionalProps(long jarg1);
  /**
   * The offset and length are each carried as a long. The descriptor is passed, with a path, to
   * the SpatDecoderFile, AudioObject, IOStream and AudioAssetManager open or load natives below.
   */
  public final static native void AssetDescriptor_offsetInBytes_set(long jarg1, AssetDescriptor jarg1_, long jarg2);
  public final static native long AssetDescriptor_offsetInBytes_get(long jarg1, AssetDescriptor jarg1_);
  public final static native void AssetDescriptor_lengthInBytes_set(long jarg1, AssetDescriptor jarg1_, long jarg2);
  public final static native long AssetDescriptor_lengthInBytes_get(long jarg1, AssetDescriptor jarg1_);
  public final static native long new_AssetDescriptor__SWIG_0();
  public final static native long new_AssetDescriptor__SWIG_1(long jarg1, long jarg2);
  public final static native void delete_AssetDescriptor(long jarg1);
  /**
   * deviceType crosses as an int. customAudioDeviceName crosses as a Java String in both
   * directions, so the native side converts it each way.
   */
  public final static native void AudioSettings_sampleRate_set(long jarg1, AudioSettings jarg1_, float jarg2);
  public final static native float AudioSettings_sampleRate_get(long jarg1, AudioSettings jarg1_);
  public final static native void AudioSettings_bufferSize_set(long jarg1, AudioSettings jarg1_, int jarg2);
  public final static native int AudioSettings_bufferSize_get(long jarg1, AudioSettings jarg1_);
  public final static native void AudioSettings_deviceType_set(long jarg1, AudioSettings jarg1_, int jarg2);
  public final static native int AudioSettings_deviceType_get(long jarg1, AudioSettings jarg1_);
  public final static native void AudioSettings_customAudioDeviceName_set(long jarg1, AudioSettings jarg1_, String jarg2);
  public final static native String AudioSettings_customAudioDeviceName_get(long jarg1, AudioSettings jarg1_);
  public final static native long new_AudioSettings();
  public final static native void delete_AudioSettings(long jarg1);
  /**
   * The two size limits are longs and the debug switch is a boolean.
   */
  public final static native void NetworkSettings_streamingBufferSizeBytes_set(long jarg1, NetworkSettings jarg1_, long jarg2);
  public final static native long NetworkSettings_streamingBufferSizeBytes_get(long jarg1, NetworkSettings jarg1_);
  public final static native void NetworkSettings_maxDownloadSpeedBytes_set(long jarg1, NetworkSettings jarg1_, long jarg2);
  public final static native long NetworkSettings_maxDownloadSpeedBytes_get(long jarg1, NetworkSettings jarg1_);
  public final static native void NetworkSettings_printDebugInfo_set(long jarg1, NetworkSettings jarg1_, boolean jarg2);
  public final static native boolean NetworkSettings_printDebugInfo_get(long jarg1, NetworkSettings jarg1_);
  public final static native long new_NetworkSettings();
  public final static native void delete_NetworkSettings(long jarg1);
  /**
   * The pool sizes cross as ints, except speakersVirtualizersPoolSize, which is a long.
   * audioAssetManager_set takes the address of an AudioAssetManager, and its getter returns an
   * address.
   */
  public final static native void MemorySettings_spatDecoderQueuePoolSize_set(long jarg1, MemorySettings jarg1_, int jarg2);
  public final static native int MemorySettings_spatDecoderQueuePoolSize_get(long jarg1, MemorySettings jarg1_);
  public final static native void MemorySettings_spatDecoderFilePoolSize_set(long jarg1, MemorySettings jarg1_, int jarg2);
  public final static native int MemorySettings_spatDecoderFilePoolSize_get(long jarg1, MemorySettings jarg1_);
  public final static native void MemorySettings_spatQueueSizePerChannel_set(long jarg1, MemorySettings jarg1_, int jarg2);
  public final static native int MemorySettings_spatQueueSizePerChannel_get(long jarg1, MemorySettings jarg1_);
  public final static native void MemorySettings_audioObjectPoolSize_set(long jarg1, MemorySettings jarg1_, int jarg2);
  public final static native int MemorySettings_audioObjectPoolSize_get(long jarg1, MemorySettings jarg1_);
  public final static native void MemorySettings_speakersVirtualizersPoolSize_set(long jarg1, MemorySettings jarg1_, long jarg2);
  public final static native long MemorySettings_speakersVirtualizersPoolSize_get(long jarg1, MemorySettings jarg1_);
  public final static native void MemorySettings_audioAssetManager_set(long jarg1, MemorySettings jarg1_, long jarg2, AudioAssetManager jarg2_);
  public final static native long MemorySettings_audioAssetManager_get(long jarg1, MemorySettings jarg1_);
  public final static native long new_MemorySettings();
  public final static native void delete_MemorySettings(long jarg1);
  /**
   * Holds a single boolean member.
   */
  public final static native void PlatformSettings_useAndroidFastPath_set(long jarg1, PlatformSettings jarg1_, boolean jarg2);
  public final static native boolean PlatformSettings_useAndroidFastPath_get(long jarg1, PlatformSettings jarg1_);
  public final static native long new_PlatformSettings();
  public final static native void delete_PlatformSettings(long jarg1);
  /**
   * ambisonicRenderer crosses as an int, useFba as a boolean and fbaNumThreads as a Java short.
   */
  public final static native void Experimental_ambisonicRenderer_set(long jarg1, Experimental jarg1_, int jarg2);
  public final static native int Experimental_ambisonicRenderer_get(long jarg1, Experimental jarg1_);
  public final static native void Experimental_useFba_set(long jarg1, Experimental jarg1_, boolean jarg2);
  public final static native boolean Experimental_useFba_get(long jarg1, Experimental jarg1_);
  public final static native void Experimental_fbaNumThreads_set(long jarg1, Experimental jarg1_, short jarg2);
  public final static native short Experimental_fbaNumThreads_get(long jarg1, Experimental jarg1_);
  public final static native long new_Experimental();
  public final static native void delete_Experimental(long jarg1);
  /**
   * Holds a single boolean member.
   */
  public final static native void ThreadSettings_useDecoderThread_set(long jarg1, ThreadSettings jarg1_, boolean jarg2);
  public final static native boolean ThreadSettings_useDecoderThread_get(long jarg1, ThreadSettings jarg1_);
  public final static native long new_ThreadSettings();
  public final static native void delete_ThreadSettings(long jarg1);
  /**
   * Each _set takes the address of a sub-settings object. Each _get returns the address of that
   * member inside the init settings, so writes through the returned address change the init
   * settings object itself.
   */
  public final static native void EngineInitSettings_audioSettings_set(long jarg1, EngineInitSettings jarg1_, long jarg2, AudioSettings jarg2_);
  public final static native long EngineInitSettings_audioSettings_get(long jarg1, EngineInitSettings jarg1_);
  public final static native void EngineInitSettings_memorySettings_set(long jarg1, EngineInitSettings jarg1_, long jarg2, MemorySettings jarg2_);
  public final static native long EngineInitSettings_memorySettings_get(long jarg1, EngineInitSettings jarg1_);
  public final static native void EngineInitSettings_platformSettings_set(long jarg1, EngineInitSettings jarg1_, long jarg2, PlatformSettings jarg2_);
  public final static native long EngineInitSettings_platformSettings_get(long jarg1, EngineInitSettings jarg1_);
  public final static native void EngineInitSettings_threads_set(long jarg1, EngineInitSettings jarg1_, long jarg2, ThreadSettings jarg2_);
  public final static native long EngineInitSettings_threads_get(long jarg1, EngineInitSettings jarg1_);
  public final static native void EngineInitSettings_experimental_set(long jarg1, EngineInitSettings jarg1_, long jarg2, Experimental jarg2_);
  public final static native long EngineInitSettings_experimental_get(long jarg1, EngineInitSettings jarg1_);
  /**
   * A new init-settings object is created empty here. The shared default is read through
   * EngineInitSettings_default_get below.
   */
  public final static native long new_EngineInitSettings();
  public final static native void delete_EngineInitSettings(long jarg1);
  /**
   * The listener is a director type: a Java subclass can override onNewEvent, and native code
   * calls that override. These natives create, free, connect and hand over ownership of the native
   * half.
   */
  public final static native void delete_EventListener(long jarg1);
  /**
   * Runs the native implementation of onNewEvent. A Java override is reached the other way,
   * through SwigDirector_EventListener_onNewEvent at the end of the class.
   */
  public final static native void EventListener_onNewEvent(long jarg1, EventListener jarg1_, int jarg2);
  public final static native long new_EventListener();
  /**
   * Ties the Java listener obj to its native counterpart at cptr so native calls to onNewEvent
   * reach obj. mem_own says whether the Java side owns the native object. weak_global says whether
   * the native side keeps obj through a weak global reference, which lets obj be collected.
   */
  public final static native void EventListener_director_connect(EventListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Moves ownership of the native listener at cptr: take_or_release chooses whether the Java
   * object takes it or gives it up to native code.
   */
  public final static native void EventListener_change_ownership(EventListener obj, long cptr, boolean take_or_release);
  /**
   * A static lookup from one int to another, needing no object.
   */
  public final static native int getNumChannelsForMap(int jarg1);
  /**
   * Holds four float readings, each with its own _set/_get pair.
   */
  public final static native void LoudnessStatistics_integrated_set(long jarg1, LoudnessStatistics jarg1_, float jarg2);
  public final static native float LoudnessStatistics_integrated_get(long jarg1, LoudnessStatistics jarg1_);
  public final static native void LoudnessStatistics_shortTerm_set(long jarg1, LoudnessStatistics jarg1_, float jarg2);
  public final static native float LoudnessStatistics_shortTerm_get(long jarg1, LoudnessStatistics jarg1_);
  public final static native void LoudnessStatistics_momentary_set(long jarg1, LoudnessStatistics jarg1_, float jarg2);
  public final static native float LoudnessStatistics_momentary_get(long jarg1, LoudnessStatistics jarg1_);
  public final static native void LoudnessStatistics_truePeak_set(long jarg1, LoudnessStatistics jarg1_, float jarg2);
  public final static native float LoudnessStatistics_truePeak_get(long jarg1, LoudnessStatistics jarg1_);
  public final static native long new_LoudnessStatistics();
  public final static native void delete_LoudnessStatistics(long jarg1);
  /**
   * These read shared native default objects and take no receiver. The returned long addresses a
   * native global, not an object this call allocated.
   */
  public final static native long AudioSettings_default_get();
  public final static native long NetworkSettings_default_get();
  public final static native long MemorySettings_default_get();
  public final static native long EngineInitSettings_default_get();
  /**
   * Reads a native constant at run time, so its value stays defined by the loaded library rather
   * than by this class.
   */
  public final static native long kMaxStrSize_get();
  /**
   * start and suspend return an int result. delete_AudioEngine takes the engine's address, which
   * must not be used afterwards.
   */
  public final static native void delete_AudioEngine(long jarg1);
  public final static native int AudioEngine_start(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_suspend(long jarg1, AudioEngine jarg1_);
  /**
   * The setter returns an int result, and the getter returns the current count.
   */
  public final static native int AudioEngine_setNumBinaural(long jarg1, AudioEngine jarg1_, int jarg2);
  public final static native int AudioEngine_getNumBinaural(long jarg1, AudioEngine jarg1_);
  /**
   * The three overloads take two vector addresses, one quaternion address, or three separate
   * floats. getListenerRotation, getListenerForward and getListenerUp below return addresses
   * rather than values.
   */
  public final static native void AudioEngine_setListenerRotation__SWIG_0(long jarg1, AudioEngine jarg1_, long jarg2, TBVector jarg2_, long jarg3, TBVector jarg3_);
  public final static native void AudioEngine_setListenerRotation__SWIG_1(long jarg1, AudioEngine jarg1_, long jarg2, TBQuat jarg2_);
  public final static native void AudioEngine_setListenerRotation__SWIG_2(long jarg1, AudioEngine jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void AudioEngine_setListenerPosition(long jarg1, AudioEngine jarg1_, long jarg2, TBVector jarg2_);
  public final static native long AudioEngine_getListenerPosition(long jarg1, AudioEngine jarg1_);
  public final static native long AudioEngine_getListenerRotation(long jarg1, AudioEngine jarg1_);
  public final static native long AudioEngine_getListenerForward(long jarg1, AudioEngine jarg1_);
  public final static native long AudioEngine_getListenerUp(long jarg1, AudioEngine jarg1_);
  /**
   * Scale is a single float. update takes no arguments and returns nothing.
   */
  public final static native void AudioEngine_setListenerScale(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native float AudioEngine_getListenerScale(long jarg1, AudioEngine jarg1_);
  public final static native void AudioEngine_update(long jarg1, AudioEngine jarg1_);
  /**
   * Takes a boolean and a vector address and returns an int result. positionalTrackingEnabled
   * reads the flag back.
   */
  public final static native int AudioEngine_enablePositionalTracking(long jarg1, AudioEngine jarg1_, boolean jarg2, long jarg3, TBVector jarg3_);
  public final static native boolean AudioEngine_positionalTrackingEnabled(long jarg1, AudioEngine jarg1_);
  /**
   * Both return values straight from the engine, with no wrapper object involved.
   */
  public final static native int AudioEngine_getBufferSize(long jarg1, AudioEngine jarg1_);
  public final static native float AudioEngine_getSampleRate(long jarg1, AudioEngine jarg1_);
  /**
   * Fills or reads the ByteBuffer argument, sized by the two ints that follow it, and returns an
   * int.
   */
  public final static native int AudioEngine_getAudioMix(long jarg1, AudioEngine jarg1_, ByteBuffer jarg2, int jarg3, int jarg4);
  /**
   * Both arguments after the receiver are bare longs with no Java wrapper beside them. Nothing
   * here keeps alive whatever they point to.
   */
  public final static native int AudioEngine_setAudioInputMixCallback(long jarg1, AudioEngine jarg1_, long jarg2, long jarg3);
  /**
   * Each destroy takes the address of the object being destroyed. The caller's wrapper still holds
   * that address, so it must not be used after this call.
   */
  public final static native void AudioEngine_destroySpatDecoderQueue(long jarg1, AudioEngine jarg1_, long jarg2, SpatDecoderQueue jarg2_);
  /**
   * This overload takes an existing SpatDecoderFile address and an int and returns an int result.
   * AudioEngine_createSpatDecoderFile__SWIG_1 below takes only the engine and returns the new
   * object's address instead.
   */
  public final static native int AudioEngine_createSpatDecoderFile__SWIG_0(long jarg1, AudioEngine jarg1_, long jarg2, SpatDecoderFile jarg2_, int jarg3);
  public final static native void AudioEngine_destroySpatDecoderFile(long jarg1, AudioEngine jarg1_, long jarg2, SpatDecoderFile jarg2_);
  /**
   * Has the same two forms as the file creator: this one returns an int, and
   * AudioEngine_createAudioObject__SWIG_1 below returns an address.
   */
  public final static native int AudioEngine_createAudioObject__SWIG_0(long jarg1, AudioEngine jarg1_, long jarg2, AudioObject jarg2_, int jarg3);
  public final static native void AudioEngine_destroyAudioObject(long jarg1, AudioEngine jarg1_, long jarg2, AudioObject jarg2_);
  /**
   * Buses are named by a bare long with no wrapper, and that same long is what
   * AudioObject_getOutputBus returns below.
   */
  public final static native int AudioEngine_createBus(long jarg1, AudioEngine jarg1_, long jarg2);
  public final static native int AudioEngine_destroyBus(long jarg1, AudioEngine jarg1_, long jarg2);
  /**
   * Each routing call has a bus overload, taking a bare long, and an AudioObject overload, taking
   * an address and wrapper. connect takes a target bus long as its last argument in both forms.
   */
  public final static native int AudioEngine_connectToMasterBus__SWIG_0(long jarg1, AudioEngine jarg1_, long jarg2);
  public final static native int AudioEngine_connectToMasterBus__SWIG_1(long jarg1, AudioEngine jarg1_, long jarg2, AudioObject jarg2_);
  public final static native int AudioEngine_connect__SWIG_0(long jarg1, AudioEngine jarg1_, long jarg2, long jarg3);
  public final static native int AudioEngine_connect__SWIG_1(long jarg1, AudioEngine jarg1_, long jarg2, AudioObject jarg2_, long jarg3);
  public final static native int AudioEngine_disconnectOutput__SWIG_0(long jarg1, AudioEngine jarg1_, long jarg2);
  public final static native int AudioEngine_disconnectOutput__SWIG_1(long jarg1, AudioEngine jarg1_, long jarg2, AudioObject jarg2_);
  /**
   * getGain returns an int result and writes the gain into the float[] argument. A caller must
   * pass an array with room for the value and read it from there, not from the return.
   */
  public final static native int AudioEngine_setGain(long jarg1, AudioEngine jarg1_, long jarg2, float jarg3);
  public final static native int AudioEngine_getGain(long jarg1, AudioEngine jarg1_, long jarg2, float[] jarg3);
  /**
   * Attaches a String to the object named by the long. AudioEngine_getName below reads it back
   * with the same long.
   */
  public final static native int AudioEngine_setName(long jarg1, AudioEngine jarg1_, long jarg2, String jarg3);
  /**
   * There are three overloads: a boolean with two floats, a boolean with one float, or only the
   * boolean. The shorter ones leave the missing floats to the native side.
   */
  public final static native void AudioEngine_enableTestTone__SWIG_0(long jarg1, AudioEngine jarg1_, boolean jarg2, float jarg3, float jarg4);
  public final static native void AudioEngine_enableTestTone__SWIG_1(long jarg1, AudioEngine jarg1_, boolean jarg2, float jarg3);
  public final static native void AudioEngine_enableTestTone__SWIG_2(long jarg1, AudioEngine jarg1_, boolean jarg2);
  /**
   * The three version numbers come back as ints and the hash as a String, each read from the
   * loaded library.
   */
  public final static native int AudioEngine_getVersionMajor(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_getVersionMinor(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_getVersionPatch(long jarg1, AudioEngine jarg1_);
  public final static native String AudioEngine_getVersionHash(long jarg1, AudioEngine jarg1_);
  /**
   * getRenderedLoudness returns an address, not floats. enableLoudness__SWIG_1 takes no boolean
   * and leaves that argument to the native side.
   */
  public final static native long AudioEngine_getRenderedLoudness(long jarg1, AudioEngine jarg1_);
  public final static native void AudioEngine_resetLoudness(long jarg1, AudioEngine jarg1_);
  public final static native void AudioEngine_enableLoudness__SWIG_0(long jarg1, AudioEngine jarg1_, boolean jarg2);
  public final static native void AudioEngine_enableLoudness__SWIG_1(long jarg1, AudioEngine jarg1_);
  /**
   * Returns a long read from the engine.
   */
  public final static native long AudioEngine_getDSPTime(long jarg1, AudioEngine jarg1_);
  /**
   * The buffer count is passed and returned as a long.
   */
  public final static native int AudioEngine_setNumOutputBuffers(long jarg1, AudioEngine jarg1_, long jarg2);
  public final static native long AudioEngine_getNumOutputBuffers(long jarg1, AudioEngine jarg1_);
  /**
   * The same latency is offered in two units: an int sample count and a double in milliseconds.
   */
  public final static native int AudioEngine_getOutputLatencySamples(long jarg1, AudioEngine jarg1_);
  public final static native double AudioEngine_getOutputLatencyMs(long jarg1, AudioEngine jarg1_);
  /**
   * Returns the output device name as a Java String.
   */
  public final static native String AudioEngine_getOutputAudioDeviceName(long jarg1, AudioEngine jarg1_);
  /**
   * openAudioInput takes a device name as a String. The mix, gain and close natives each take the
   * engine only, plus one value, and all four return an int.
   */
  public final static native int AudioEngine_openAudioInput(long jarg1, AudioEngine jarg1_, String jarg2);
  public final static native int AudioEngine_mixAudioInput(long jarg1, AudioEngine jarg1_, boolean jarg2);
  public final static native int AudioEngine_setInputMixGain(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native int AudioEngine_closeAudioInput(long jarg1, AudioEngine jarg1_);
  /**
   * Returns the address of the engine's asset manager, for use with the AudioAssetManager natives
   * below.
   */
  public final static native long AudioEngine_getAudioAssetManager(long jarg1, AudioEngine jarg1_);
  /**
   * The volume is a float and the mute is a boolean, and each has its own reader.
   */
  public final static native void AudioEngine_setMasterVolume(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native float AudioEngine_getMasterVolume(long jarg1, AudioEngine jarg1_);
  public final static native void AudioEngine_enableMasterMute(long jarg1, AudioEngine jarg1_, boolean jarg2);
  public final static native boolean AudioEngine_isMasterMuteEnabled(long jarg1, AudioEngine jarg1_);
  /**
   * Returns the address of an EngineStatistics object whose fields are read through the
   * EngineStatistics accessors above.
   */
  public final static native long AudioEngine_getStats(long jarg1, AudioEngine jarg1_);
  /**
   * Neither native takes an engine, so output devices can be listed before any engine is created.
   * The name lookup takes an int.
   */
  public final static native int AudioEngine_getNumAudioDevices();
  public final static native String AudioEngine_getAudioDeviceName(int jarg1);
  /**
   * Each reverb setter returns an int result, while the matching getter returns the current value
   * itself.
   */
  public final static native int AudioEngine_setMasterReverbBypass(long jarg1, AudioEngine jarg1_, boolean jarg2);
  public final static native boolean AudioEngine_getMasterReverbBypass(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_setMasterReverbWetLevel(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native float AudioEngine_getMasterReverbWetLevel(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_setMasterReverbRoomSize(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native float AudioEngine_getMasterReverbRoomSize(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_setMasterReverbDampening(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native float AudioEngine_getMasterReverbDampening(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_setMasterReverbWidth(long jarg1, AudioEngine jarg1_, float jarg2);
  public final static native float AudioEngine_getMasterReverbWidth(long jarg1, AudioEngine jarg1_);
  /**
   * Takes a String and returns a boolean.
   */
  public final static native boolean AudioEngine_saveGraph(long jarg1, AudioEngine jarg1_, String jarg2);
  /**
   * All four creators are static and return the new engine's address. Each takes the Android
   * AssetManager as its last argument, passed to native code as a plain Java reference. __SWIG_0
   * takes an init-settings object, and the others take a float followed by zero, one or two ints.
   */
  public final static native long AudioEngine_create__SWIG_0(long jarg1, EngineInitSettings jarg1_, AssetManager jarg2);
  public final static native long AudioEngine_create__SWIG_1(float jarg1, AssetManager jarg2);
  public final static native long AudioEngine_create__SWIG_2(float jarg1, int jarg2, AssetManager jarg3);
  public final static native long AudioEngine_create__SWIG_3(float jarg1, int jarg2, int jarg3, AssetManager jarg4);
  /**
   * __SWIG_0 takes only the engine. __SWIG_1 adds two ints. Both return the new queue's address.
   */
  public final static native long AudioEngine_createSpatDecoderQueue__SWIG_0(long jarg1, AudioEngine jarg1_);
  public final static native long AudioEngine_createSpatDecoderQueue__SWIG_1(long jarg1, AudioEngine jarg1_, int jarg2, int jarg3);
  public final static native long AudioEngine_createSpatDecoderFile__SWIG_1(long jarg1, AudioEngine jarg1_);
  public final static native long AudioEngine_createAudioObject__SWIG_1(long jarg1, AudioEngine jarg1_);
  /**
   * Takes the bare bus long used by the routing natives above and returns its name as a String.
   */
  public final static native String AudioEngine_getName(long jarg1, AudioEngine jarg1_, long jarg2);
  public final static native String AudioEngine_getMasterBusName(long jarg1, AudioEngine jarg1_);
  /**
   * Hands the native engine a listener address, and the same setter exists on the queue, the file
   * and the object. The wrapper passed with it only lives for the call, so the caller must keep
   * the listener reachable for as long as it is registered.
   */
  public final static native void AudioEngine_setEventListenerInternal(long jarg1, AudioEngine jarg1_, long jarg2, EventListener jarg2_);
  /**
   * Play, pause and stop each come in four forms: immediate, scheduled with one float, scheduled
   * with two floats, and with a fade taking one float. Each returns an int result.
   */
  public final static native int TransportControl_play(long jarg1, TransportControl jarg1_);
  public final static native int TransportControl_playScheduled__SWIG_0(long jarg1, TransportControl jarg1_, float jarg2);
  public final static native int TransportControl_playScheduled__SWIG_1(long jarg1, TransportControl jarg1_, float jarg2, float jarg3);
  public final static native int TransportControl_playWithFade(long jarg1, TransportControl jarg1_, float jarg2);
  public final static native int TransportControl_pause(long jarg1, TransportControl jarg1_);
  public final static native int TransportControl_pauseScheduled__SWIG_0(long jarg1, TransportControl jarg1_, float jarg2);
  public final static native int TransportControl_pauseScheduled__SWIG_1(long jarg1, TransportControl jarg1_, float jarg2, float jarg3);
  public final static native int TransportControl_pauseWithFade(long jarg1, TransportControl jarg1_, float jarg2);
  public final static native int TransportControl_stop(long jarg1, TransportControl jarg1_);
  public final static native int TransportControl_stopScheduled__SWIG_0(long jarg1, TransportControl jarg1_, float jarg2);
  public final static native int TransportControl_stopScheduled__SWIG_1(long jarg1, TransportControl jarg1_, float jarg2, float jarg3);
  public final static native int TransportControl_stopWithFade(long jarg1, TransportControl jarg1_, float jarg2);
  /**
   * The play state comes back as an int. cancelScheduledParams takes no arguments and returns
   * nothing.
   */
  public final static native int TransportControl_getPlayState(long jarg1, TransportControl jarg1_);
  public final static native void TransportControl_cancelScheduledParams(long jarg1, TransportControl jarg1_);
  /**
   * setPosition takes a vector address. The two setRotation overloads take a quaternion or two
   * vectors. The getters return addresses.
   */
  public final static native int Object3D_setPosition(long jarg1, Object3D jarg1_, long jarg2, TBVector jarg2_);
  public final static native long Object3D_getPosition(long jarg1, Object3D jarg1_);
  public final static native int Object3D_setRotation__SWIG_0(long jarg1, Object3D jarg1_, long jarg2, TBQuat jarg2_);
  public final static native int Object3D_setRotation__SWIG_1(long jarg1, Object3D jarg1_, long jarg2, TBVector jarg2_, long jarg3, TBVector jarg3_);
  public final static native long Object3D_getRotation(long jarg1, Object3D jarg1_);
  /**
   * The focus calls all return void. enableFocus takes two booleans, setFocusProperties takes two
   * floats, and the orientation is passed as a quaternion address.
   */
  public final static native void SpatDecoderInterface_enableFocus(long jarg1, SpatDecoderInterface jarg1_, boolean jarg2, boolean jarg3);
  public final static native void SpatDecoderInterface_setFocusProperties(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3);
  public final static native void SpatDecoderInterface_setOffFocusLeveldB(long jarg1, SpatDecoderInterface jarg1_, float jarg2);
  public final static native void SpatDecoderInterface_setFocusWidthDegrees(long jarg1, SpatDecoderInterface jarg1_, float jarg2);
  public final static native void SpatDecoderInterface_setFocusOrientationQuat(long jarg1, SpatDecoderInterface jarg1_, long jarg2, TBQuat jarg2_);
  /**
   * Both the linear and the decibel setters take two floats, with an optional boolean that
   * __SWIG_1 leaves to the native side. Each scale has its own getter.
   */
  public final static native void SpatDecoderInterface_setVolume__SWIG_0(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3, boolean jarg4);
  public final static native void SpatDecoderInterface_setVolume__SWIG_1(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3);
  public final static native void SpatDecoderInterface_setVolumeDecibels__SWIG_0(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3, boolean jarg4);
  public final static native void SpatDecoderInterface_setVolumeDecibels__SWIG_1(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3);
  public final static native float SpatDecoderInterface_getVolume(long jarg1, SpatDecoderInterface jarg1_);
  public final static native float SpatDecoderInterface_getVolumeDecibels(long jarg1, SpatDecoderInterface jarg1_);
  /**
   * The send bypass and level setters return an int. Their getters return the value itself.
   */
  public final static native int SpatDecoderInterface_bypassReverbSend(long jarg1, SpatDecoderInterface jarg1_, boolean jarg2);
  public final static native boolean SpatDecoderInterface_isReverbSendBypassed(long jarg1, SpatDecoderInterface jarg1_);
  public final static native int SpatDecoderInterface_setReverbSendLevel(long jarg1, SpatDecoderInterface jarg1_, float jarg2);
  public final static native float SpatDecoderInterface_getReverbSendLevel(long jarg1, SpatDecoderInterface jarg1_);
  /**
   * Each insert native takes an int right after the receiver, in the same place in every call. The
   * param natives add a second int, and the setters add a float or a boolean.
   */
  public final static native int SpatDecoderInterface_addEffectInsert(long jarg1, SpatDecoderInterface jarg1_, int jarg2, int jarg3);
  public final static native int SpatDecoderInterface_removeEffectInsert(long jarg1, SpatDecoderInterface jarg1_, int jarg2);
  public final static native int SpatDecoderInterface_bypassEffectInsert(long jarg1, SpatDecoderInterface jarg1_, int jarg2, boolean jarg3);
  public final static native int SpatDecoderInterface_setEffectInsertParam(long jarg1, SpatDecoderInterface jarg1_, int jarg2, int jarg3, float jarg4);
  public final static native float SpatDecoderInterface_getEffectInsertParam(long jarg1, SpatDecoderInterface jarg1_, int jarg2, int jarg3);
  public final static native boolean SpatDecoderInterface_isEffectInsertActive(long jarg1, SpatDecoderInterface jarg1_, int jarg2);
  public final static native boolean SpatDecoderInterface_isEffectInsertBypassed(long jarg1, SpatDecoderInterface jarg1_, int jarg2);
  public final static native int SpatDecoderInterface_getEffectType(long jarg1, SpatDecoderInterface jarg1_, int jarg2);
  /**
   * These four take or return int sample counts. flushQueue takes no argument.
   */
  public final static native int SpatDecoderQueue_getFreeSpaceInQueue(long jarg1, SpatDecoderQueue jarg1_, int jarg2);
  public final static native int SpatDecoderQueue_getQueueSize(long jarg1, SpatDecoderQueue jarg1_, int jarg2);
  public final static native int SpatDecoderQueue_enqueueSilence(long jarg1, SpatDecoderQueue jarg1_, int jarg2, int jarg3);
  public final static native void SpatDecoderQueue_flushQueue(long jarg1, SpatDecoderQueue jarg1_);
  /**
   * Returns a BigInteger instead of a long, so a count whose top bit is set comes through as
   * positive rather than wrapping to a negative long.
   */
  public final static native BigInteger SpatDecoderQueue_getNumSamplesDequeuedPerChannel(long jarg1, SpatDecoderQueue jarg1_);
  /**
   * The end-of-stream flag is set with a boolean and read back with the status getter.
   */
  public final static native void SpatDecoderQueue_setEndOfStream(long jarg1, SpatDecoderQueue jarg1_, boolean jarg2);
  public final static native boolean SpatDecoderQueue_getEndOfStreamStatus(long jarg1, SpatDecoderQueue jarg1_);
  /**
   * The two enqueue natives share one signature, a ByteBuffer and two ints. Which one is called
   * decides how the buffer's bytes are read, so the buffer's contents must match the native it is
   * passed to.
   */
  public final static native int SpatDecoderQueue_enqueueDataInt16(long jarg1, SpatDecoderQueue jarg1_, ByteBuffer jarg2, int jarg3, int jarg4);
  public final static native int SpatDecoderQueue_enqueueDataFloat(long jarg1, SpatDecoderQueue jarg1_, ByteBuffer jarg2, int jarg3, int jarg4);
  public final static native void SpatDecoderQueue_setEventListenerInternal(long jarg1, SpatDecoderQueue jarg1_, long jarg2, EventListener jarg2_);
  /**
   * The open overloads take a path, with or without an AssetDescriptor, and with or without a
   * trailing int. Stream-based opening is the __SWIG_4 overload further down.
   */
  public final static native int SpatDecoderFile_open__SWIG_0(long jarg1, SpatDecoderFile jarg1_, String jarg2, int jarg3);
  public final static native int SpatDecoderFile_open__SWIG_1(long jarg1, SpatDecoderFile jarg1_, String jarg2);
  public final static native int SpatDecoderFile_open__SWIG_2(long jarg1, SpatDecoderFile jarg1_, String jarg2, long jarg3, AssetDescriptor jarg3_, int jarg4);
  public final static native int SpatDecoderFile_open__SWIG_3(long jarg1, SpatDecoderFile jarg1_, String jarg2, long jarg3, AssetDescriptor jarg3_);
  /**
   * close and isOpen take only the receiver.
   */
  public final static native void SpatDecoderFile_close(long jarg1, SpatDecoderFile jarg1_);
  public final static native boolean SpatDecoderFile_isOpen(long jarg1, SpatDecoderFile jarg1_);
  /**
   * Seeking is by long sample or by float milliseconds. Elapsed time and asset duration are each
   * offered in samples and in milliseconds, and the milliseconds come back as double or float.
   */
  public final static native int SpatDecoderFile_seekToSample(long jarg1, SpatDecoderFile jarg1_, long jarg2);
  public final static native int SpatDecoderFile_seekToMs(long jarg1, SpatDecoderFile jarg1_, float jarg2);
  public final static native long SpatDecoderFile_getElapsedTimeInSamples(long jarg1, SpatDecoderFile jarg1_);
  public final static native double SpatDecoderFile_getElapsedTimeInMs(long jarg1, SpatDecoderFile jarg1_);
  public final static native long SpatDecoderFile_getAssetDurationInSamples(long jarg1, SpatDecoderFile jarg1_);
  public final static native float SpatDecoderFile_getAssetDurationInMs(long jarg1, SpatDecoderFile jarg1_);
  /**
   * The sync mode crosses as an int. The external clock, freewheel and resync values are all
   * doubles in milliseconds.
   */
  public final static native void SpatDecoderFile_setSyncMode(long jarg1, SpatDecoderFile jarg1_, int jarg2);
  public final static native int SpatDecoderFile_getSyncMode(long jarg1, SpatDecoderFile jarg1_);
  public final static native void SpatDecoderFile_setExternalClockInMs(long jarg1, SpatDecoderFile jarg1_, double jarg2);
  public final static native void SpatDecoderFile_setFreewheelTimeInMs(long jarg1, SpatDecoderFile jarg1_, double jarg2);
  public final static native double SpatDecoderFile_getFreewheelTimeInMs(long jarg1, SpatDecoderFile jarg1_);
  public final static native void SpatDecoderFile_setResyncThresholdMs(long jarg1, SpatDecoderFile jarg1_, double jarg2);
  public final static native double SpatDecoderFile_getResyncThresholdMs(long jarg1, SpatDecoderFile jarg1_);
  /**
   * applyVolumeFade takes three floats. The looping switch here returns void, unlike
   * AudioObject_enableLooping below.
   */
  public final static native void SpatDecoderFile_applyVolumeFade(long jarg1, SpatDecoderFile jarg1_, float jarg2, float jarg3, float jarg4);
  public final static native void SpatDecoderFile_enableLooping(long jarg1, SpatDecoderFile jarg1_, boolean jarg2);
  public final static native boolean SpatDecoderFile_loopingEnabled(long jarg1, SpatDecoderFile jarg1_);
  public final static native void SpatDecoderFile_setEventListenerInternal(long jarg1, SpatDecoderFile jarg1_, long jarg2, EventListener jarg2_);
  /**
   * Opens from two IOStream addresses plus a boolean and an int. Those two streams come from the
   * IOStream or AudioAssetManager natives.
   */
  public final static native int SpatDecoderFile_open__SWIG_4(long jarg1, SpatDecoderFile jarg1_, long jarg2, IOStream jarg2_, long jarg3, IOStream jarg3_, boolean jarg4, int jarg5);
  /**
   * An object opens from a path, from a path with an AssetDescriptor, or from an IOStream address
   * with a boolean. The last form adds a vector address and a float.
   */
  public final static native int AudioObject_open__SWIG_0(long jarg1, AudioObject jarg1_, String jarg2);
  public final static native int AudioObject_open__SWIG_1(long jarg1, AudioObject jarg1_, String jarg2, long jarg3, AssetDescriptor jarg3_);
  public final static native int AudioObject_open__SWIG_2(long jarg1, AudioObject jarg1_, long jarg2, IOStream jarg2_, boolean jarg3);
  public final static native int AudioObject_open__SWIG_3(long jarg1, AudioObject jarg1_, long jarg2, IOStream jarg2_, boolean jarg3, long jarg4, TBVector jarg4_, float jarg5);
  /**
   * The close, seek, elapsed and duration natives mirror the SpatDecoderFile set: sample counts
   * are longs and milliseconds are double or float.
   */
  public final static native void AudioObject_close(long jarg1, AudioObject jarg1_);
  public final static native boolean AudioObject_isOpen(long jarg1, AudioObject jarg1_);
  public final static native int AudioObject_seekToSample(long jarg1, AudioObject jarg1_, long jarg2);
  public final static native int AudioObject_seekToMs(long jarg1, AudioObject jarg1_, float jarg2);
  public final static native long AudioObject_getElapsedTimeInSamples(long jarg1, AudioObject jarg1_);
  public final static native double AudioObject_getElapsedTimeInMs(long jarg1, AudioObject jarg1_);
  public final static native long AudioObject_getAssetDurationInSamples(long jarg1, AudioObject jarg1_);
  public final static native float AudioObject_getAssetDurationInMs(long jarg1, AudioObject jarg1_);
  /**
   * shouldSpatialise sets a boolean and isSpatialised reads it. The spatialisation type crosses as
   * an int, and its setter returns an int result.
   */
  public final static native void AudioObject_shouldSpatialise(long jarg1, AudioObject jarg1_, boolean jarg2);
  public final static native boolean AudioObject_isSpatialised(long jarg1, AudioObject jarg1_);
  public final static native void AudioObject_overrideRanking(long jarg1, AudioObject jarg1_, boolean jarg2);
  public final static native int AudioObject_setSpatialisationType(long jarg1, AudioObject jarg1_, int jarg2);
  public final static native int AudioObject_getSpatialisationType(long jarg1, AudioObject jarg1_);
  /**
   * Unlike SpatDecoderFile_enableLooping, this one returns a boolean.
   */
  public final static native boolean AudioObject_enableLooping(long jarg1, AudioObject jarg1_, boolean jarg2);
  public final static native boolean AudioObject_loopingEnabled(long jarg1, AudioObject jarg1_);
  /**
   * The attenuation mode is an int. Attenuation and directional properties are passed as struct
   * addresses, and their getters return addresses.
   */
  public final static native void AudioObject_setAttenuationMode(long jarg1, AudioObject jarg1_, int jarg2);
  public final static native int AudioObject_getAttenuationMode(long jarg1, AudioObject jarg1_);
  public final static native void AudioObject_setAttenuationProperties(long jarg1, AudioObject jarg1_, long jarg2, AttenuationProps jarg2_);
  public final static native long AudioObject_getAttenuationProperties(long jarg1, AudioObject jarg1_);
  public final static native void AudioObject_setDirectionalityEnabled(long jarg1, AudioObject jarg1_, boolean jarg2);
  public final static native boolean AudioObject_isDirectionalityEnabled(long jarg1, AudioObject jarg1_);
  public final static native void AudioObject_setDirectionalProperties(long jarg1, AudioObject jarg1_, long jarg2, DirectionalProps jarg2_);
  public final static native long AudioObject_getDirectionalProperties(long jarg1, AudioObject jarg1_);
  /**
   * Pitch is a single float.
   */
  public final static native void AudioObject_setPitch(long jarg1, AudioObject jarg1_, float jarg2);
  public final static native float AudioObject_getPitch(long jarg1, AudioObject jarg1_);
  /**
   * Effects are named by the bare long that createEffect returns, and every native here passes
   * that long back. getEffect also returns one of these longs, and getNumberOfEffects returns a
   * long count.
   */
  public final static native long AudioObject_createEffect(long jarg1, AudioObject jarg1_, int jarg2);
  public final static native void AudioObject_destroyEffect(long jarg1, AudioObject jarg1_, long jarg2);
  public final static native int AudioObject_getEffectTypeForHandle(long jarg1, AudioObject jarg1_, long jarg2);
  public final static native int AudioObject_setEffectType(long jarg1, AudioObject jarg1_, long jarg2, int jarg3);
  public final static native int AudioObject_bypassEffect(long jarg1, AudioObject jarg1_, long jarg2, boolean jarg3);
  public final static native boolean AudioObject_isEffectBypassed(long jarg1, AudioObject jarg1_, long jarg2);
  public final static native int AudioObject_setEffectParam(long jarg1, AudioObject jarg1_, long jarg2, int jarg3, float jarg4);
  public final static native float AudioObject_getEffectParam(long jarg1, AudioObject jarg1_, long jarg2, int jarg3);
  public final static native long AudioObject_getNumberOfEffects(long jarg1, AudioObject jarg1_);
  public final static native long AudioObject_getEffect(long jarg1, AudioObject jarg1_, long jarg2);
  /**
   * Returns the bare bus long that the engine's routing and name natives take.
   */
  public final static native long AudioObject_getOutputBus(long jarg1, AudioObject jarg1_);
  public final static native void AudioObject_setEventListenerInternal(long jarg1, AudioObject jarg1_, long jarg2, EventListener jarg2_);
  /**
   * process takes two ByteBuffers, each followed by a long, plus a boolean, and returns a long.
   * The create native is static, and its first argument is a bare long with no wrapper.
   */
  public final static native void delete_AudioResampler(long jarg1);
  public final static native long AudioResampler_process(long jarg1, AudioResampler jarg1_, ByteBuffer jarg2, long jarg3, ByteBuffer jarg4, long jarg5, boolean jarg6);
  public final static native int AudioResampler_getNumChannels(long jarg1, AudioResampler jarg1_);
  public final static native float AudioResampler_getInputSampleRate(long jarg1, AudioResampler jarg1_);
  public final static native float AudioResampler_getOutputSampleRate(long jarg1, AudioResampler jarg1_);
  public final static native int AudioResampler_getQuality(long jarg1, AudioResampler jarg1_);
  /**
   * The ratio is a double. reset takes only the receiver.
   */
  public final static native void AudioResampler_setRatio(long jarg1, AudioResampler jarg1_, double jarg2);
  public final static native double AudioResampler_getRatio(long jarg1, AudioResampler jarg1_);
  public final static native void AudioResampler_reset(long jarg1, AudioResampler jarg1_);
  public final static native long AudioResampler_create(long jarg1, float jarg2, float jarg3, long jarg4, int jarg5);
  /**
   * encode takes a ByteBuffer with a long and a boolean and returns a long.
   */
  public final static native void delete_AudioFormatEncoder(long jarg1);
  public final static native long AudioFormatEncoder_encode(long jarg1, AudioFormatEncoder jarg1_, ByteBuffer jarg2, long jarg3, boolean jarg4);
  public final static native int AudioFormatEncoder_getAudioFormat(long jarg1, AudioFormatEncoder jarg1_);
  /**
   * These return an int result and write their value into the int[] argument, which the caller
   * reads afterwards.
   */
  public final static native int AudioFormatEncoder_getQualityIndex(long jarg1, AudioFormatEncoder jarg1_, int[] jarg2);
  public final static native int AudioFormatEncoder_getBitRate(long jarg1, AudioFormatEncoder jarg1_, int[] jarg2);
  public final static native float AudioFormatEncoder_getOutputSampleRate(long jarg1, AudioFormatEncoder jarg1_);
  public final static native int AudioFormatEncoder_getNumOfChannels(long jarg1, AudioFormatEncoder jarg1_);
  public final static native long AudioFormatEncoder_getMaxBufferSize(long jarg1, AudioFormatEncoder jarg1_);
  /**
   * The two statics need no encoder and also write their result into an int[]. create takes an
   * IOStream address and wrapper, then scalars.
   */
  public final static native int AudioFormatEncoder_getBitRateForQualityIndex(int jarg1, int jarg2, int[] jarg3);
  public final static native int AudioFormatEncoder_getIndexForQuality(int jarg1, int jarg2, int[] jarg3);
  public final static native long AudioFormatEncoder_create(long jarg1, IOStream jarg1_, int jarg2, float jarg3, float jarg4, long jarg5, int jarg6, int jarg7);
  /**
   * Reads a native constant at run time rather than copying it into this class.
   */
  public final static native long IOSTREAM_OPERATION_FAIL_get();
  /**
   * The position is a long. The second setPosition overload adds an int, and both setters return a
   * boolean.
   */
  public final static native void delete_IOStream(long jarg1);
  public final static native long IOStream_getPosition(long jarg1, IOStream jarg1_);
  public final static native boolean IOStream_setPosition__SWIG_0(long jarg1, IOStream jarg1_, long jarg2);
  public final static native boolean IOStream_setPosition__SWIG_1(long jarg1, IOStream jarg1_, long jarg2, int jarg3);
  /**
   * pushBackByte takes and returns an int. getSize returns a long.
   */
  public final static native int IOStream_pushBackByte(long jarg1, IOStream jarg1_, int jarg2);
  public final static native long IOStream_getSize(long jarg1, IOStream jarg1_);
  public final static native boolean IOStream_canSeek(long jarg1, IOStream jarg1_);
  public final static native boolean IOStream_ready(long jarg1, IOStream jarg1_);
  public final static native boolean IOStream_endOfStream(long jarg1, IOStream jarg1_);
  public final static native int IOStream_getFD(long jarg1, IOStream jarg1_);
  /**
   * File streams open from a path and an int, optionally with an AssetDescriptor. Memory streams
   * take three or two bare longs. All four are static and return the new stream's address.
   */
  public final static native long IOStream_createFileStream__SWIG_0(String jarg1, int jarg2, long jarg3, AssetDescriptor jarg3_);
  public final static native long IOStream_createFileStream__SWIG_1(String jarg1, int jarg2);
  public final static native long IOStream_createMemoryStream__SWIG_0(long jarg1, long jarg2, long jarg3);
  public final static native long IOStream_createMemoryStream__SWIG_1(long jarg1, long jarg2);
  /**
   * read and write move bytes through a ByteBuffer, with the long argument after it, and return a
   * long.
   */
  public final static native long IOStream_read(long jarg1, IOStream jarg1_, ByteBuffer jarg2, long jarg3);
  public final static native long IOStream_write(long jarg1, IOStream jarg1_, ByteBuffer jarg2, long jarg3);
  /**
   * Reads a native constant rather than fixing its value in Java.
   */
  public final static native long uninitializedHandle_get();
  /**
   * A handle carries two longs, index and id, each with a _set/_get pair.
   */
  public final static native void AudioAssetHandle_index_set(long jarg1, AudioAssetHandle jarg1_, long jarg2);
  public final static native long AudioAssetHandle_index_get(long jarg1, AudioAssetHandle jarg1_);
  public final static native void AudioAssetHandle_id_set(long jarg1, AudioAssetHandle jarg1_, long jarg2);
  public final static native long AudioAssetHandle_id_get(long jarg1, AudioAssetHandle jarg1_);
  public final static native long new_AudioAssetHandle();
  public final static native void delete_AudioAssetHandle(long jarg1);
  /**
   * Returns the address of a native constant handle, for comparison against handles filled by
   * loadAudio.
   */
  public final static native long InvalidAudioAssetHandle_get();
  /**
   * loadAudio takes a handle address, a path, an AssetDescriptor and an int. The other natives
   * here take a handle address, except getBytesInMemory, which takes only the manager.
   */
  public final static native void delete_AudioAssetManager(long jarg1);
  public final static native int AudioAssetManager_loadAudio(long jarg1, AudioAssetManager jarg1_, long jarg2, AudioAssetHandle jarg2_, String jarg3, long jarg4, AssetDescriptor jarg4_, int jarg5);
  /**
   * Returns a long address for use with the IOStream natives and the stream-based open overloads
   * above.
   */
  public final static native long AudioAssetManager_getNewStream(long jarg1, AudioAssetManager jarg1_, long jarg2, AudioAssetHandle jarg2_);
  public final static native boolean AudioAssetManager_unloadAudio(long jarg1, AudioAssetManager jarg1_, long jarg2, AudioAssetHandle jarg2_);
  public final static native int AudioAssetManager_getMode(long jarg1, AudioAssetManager jarg1_, long jarg2, AudioAssetHandle jarg2_);
  public final static native String AudioAssetManager_getFormat(long jarg1, AudioAssetManager jarg1_, long jarg2, AudioAssetHandle jarg2_);
  public final static native long AudioAssetManager_getBytesInMemory(long jarg1, AudioAssetManager jarg1_);
  /**
   * The sample counts come back as longs, milliseconds as a double, and rates as floats. decode
   * fills a ByteBuffer and returns a long.
   */
  public final static native void delete_AudioFormatDecoder(long jarg1);
  public final static native int AudioFormatDecoder_getNumOfChannels(long jarg1, AudioFormatDecoder jarg1_);
  public final static native long AudioFormatDecoder_getNumTotalSamples(long jarg1, AudioFormatDecoder jarg1_);
  public final static native long AudioFormatDecoder_getNumSamplesPerChannel(long jarg1, AudioFormatDecoder jarg1_);
  public final static native double AudioFormatDecoder_getMsPerChannel(long jarg1, AudioFormatDecoder jarg1_);
  public final static native long AudioFormatDecoder_getSamplePosition(long jarg1, AudioFormatDecoder jarg1_);
  public final static native int AudioFormatDecoder_seekToSample(long jarg1, AudioFormatDecoder jarg1_, long jarg2);
  public final static native long AudioFormatDecoder_decode(long jarg1, AudioFormatDecoder jarg1_, ByteBuffer jarg2, int jarg3);
  public final static native float AudioFormatDecoder_getSampleRate(long jarg1, AudioFormatDecoder jarg1_);
  public final static native float AudioFormatDecoder_getOutputSampleRate(long jarg1, AudioFormatDecoder jarg1_);
  public final static native int AudioFormatDecoder_getNumBits(long jarg1, AudioFormatDecoder jarg1_);
  /**
   * endOfStream and decoderError are separate booleans, so a caller can tell a finished stream
   * from a failed one.
   */
  public final static native boolean AudioFormatDecoder_endOfStream(long jarg1, AudioFormatDecoder jarg1_);
  public final static native boolean AudioFormatDecoder_decoderError(long jarg1, AudioFormatDecoder jarg1_);
  public final static native int AudioFormatDecoder_getMaxBufferSizePerChannel(long jarg1, AudioFormatDecoder jarg1_);
  public final static native String AudioFormatDecoder_getName(long jarg1, AudioFormatDecoder jarg1_);
  /**
   * The flush overloads take an optional boolean. getInfo takes an int and returns an int.
   */
  public final static native void AudioFormatDecoder_flush__SWIG_0(long jarg1, AudioFormatDecoder jarg1_, boolean jarg2);
  public final static native void AudioFormatDecoder_flush__SWIG_1(long jarg1, AudioFormatDecoder jarg1_);
  public final static native int AudioFormatDecoder_getInfo(long jarg1, AudioFormatDecoder jarg1_, int jarg2);
  public final static native int AudioFormatDecoder_getChannelMap(long jarg1, AudioFormatDecoder jarg1_);
  /**
   * These static creators take a path or an IOStream address. The shorter overloads drop the
   * trailing float.
   */
  public final static native long AudioFormatDecoder_create__SWIG_0(String jarg1, int jarg2, float jarg3);
  public final static native long AudioFormatDecoder_create__SWIG_1(String jarg1, int jarg2);
  public final static native long AudioFormatDecoder_create__SWIG_2(long jarg1, IOStream jarg1_, boolean jarg2, int jarg3, float jarg4);
  public final static native long AudioFormatDecoder_create__SWIG_3(long jarg1, IOStream jarg1_, boolean jarg2, int jarg3);
  /**
   * Turns a derived object's address into the address of its base part. A raw long cannot simply
   * be reused for a base-class native when that base part sits at an offset inside the derived
   * object. Wrappers therefore upcast before passing a derived address to a base-type native.
   */
  public final static native long Object3D_SWIGUpcast(long jarg1);
  public final static native long SpatDecoderInterface_SWIGUpcast(long jarg1);
  public final static native long SpatDecoderQueue_SWIGUpcast(long jarg1);
  public final static native long SpatDecoderFile_SWIGUpcast(long jarg1);
  public final static native long AudioObject_SWIGUpcast(long jarg1);
  /**
   * Native code reaches a Java listener through this static method. Event.swigToEnum maps the int
   * to an Event constant, and the instance call dispatches virtually, so a subclass's override
   * runs. Renaming it or changing its signature breaks the lookup native code uses to find it.
   */
  public static void SwigDirector_EventListener_onNewEvent(EventListener jself, int jarg1) {
jself.onNewEvent(Event.swigToEnum(jarg1));
  }

  /**
   * Native itself, so it can only be bound after the binding library has loaded.
   */
  private final static native void swig_module_init();
  
  static {
  	  // Loads the core library before the binding library, so anything the second needs from the
  	  // first is already in the process. A failed load throws UnsatisfiedLinkError out of the
  	  // initializer, after which the class cannot be initialized.
  	  System.loadLibrary("Audio360");
      System.loadLibrary("Audio360-JNI");
      // Runs last because swig_module_init is a native of the library loaded just above.
      swig_module_init();
  }
}
