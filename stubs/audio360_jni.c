/* Plain stand-in for the native spatial audio engine that Audio360JNI loads (it can't be had here):
 * the JNI bridge, libAudio360-JNI.so, one entry point per native of Audio360JNI, linked against
 * the core, libAudio360.so. */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include "audio360.h"

#define F(ret, name, ...) \
  JNIEXPORT ret JNICALL Java_com_cybera_audio360_Audio360JNI_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define P(x) jlong x, jobject x##_
#define PTR(T, p) ((T *)(intptr_t)(p))
#define ADDR(p) ((jlong)(intptr_t)(p))
#define V(p) (*PTR(TBVector, p))
#define Q(p) (*PTR(TBQuat, p))
/* Field accessors of a struct named as its Java class, and its destructor. */
#define FIELD(T, f, jt) \
  F(void, T##_1##f##_1set, P(a), jt b) { PTR(T, a)->f = b; } \
  F(jt, T##_1##f##_1get, P(a)) { return PTR(T, a)->f; }
#define DELETE(T) \
  F(void, delete_1##T, jlong a) { free(PTR(T, a)); }
#define NEW(T, ...) return dup(&(T){__VA_ARGS__}, sizeof(T))
/* A getter whose value is expr, on the object p of type T. */
#define GET(T, name, jt, expr) \
  F(jt, T##_1##name, P(a)) { T *p = PTR(T, a); return expr; }
#define BUF(b) ((*env)->GetDirectBufferAddress(env, b))
#define NESTED(f, T) \
  F(void, EngineInitSettings_1##f##_1set, P(a), P(b)) { PTR(EngineInitSettings, a)->f = *PTR(T, b); } \
  F(jlong, EngineInitSettings_1##f##_1get, P(a)) { return ADDR(&PTR(EngineInitSettings, a)->f); }

static jclass module;
static jmethodID onNewEvent;

static jlong dup(const void *p, size_t n) { return ADDR(memcpy(malloc(n), p, n)); }
static jlong nv(TBVector v) { return dup(&v, sizeof v); }
static jlong nq(TBQuat q) { return dup(&q, sizeof q); }

/* Copies a Java string, cut to kMaxStrSize - 1 characters. */
static char *str(JNIEnv *env, jstring s, char *out) {
  const char *c = (*env)->GetStringUTFChars(env, s, NULL);
  snprintf(out, kMaxStrSize, "%s", c);
  (*env)->ReleaseStringUTFChars(env, s, c);
  return out;
}

static jint put(JNIEnv *env, jintArray a, jint v) {
  (*env)->SetIntArrayRegion(env, a, 0, 1, &v);
  return OK;
}

static int mapOf(int channels) {
  for (int map = 0; map < 5; map++)
    if (getNumChannelsForMap(map) == channels) return map;
  return -1;
}

static jstring floats(JNIEnv *env, const float *f, int n, int decimals) {
  char s[kMaxStrSize] = "(";
  for (int i = 0; i < n; i++)
    snprintf(s + strlen(s), sizeof s - strlen(s), "%s%.*f", i ? ", " : "", decimals, f[i]);
  strncat(s, ")", sizeof s - strlen(s) - 1);
  return (*env)->NewStringUTF(env, s);
}

F(void, swig_1module_1init) {
  module = (*env)->NewGlobalRef(env, cls);
  onNewEvent = (*env)->GetStaticMethodID(env, cls, "SwigDirector_EventListener_onNewEvent",
                                         "(Lcom/cybera/audio360/EventListener;I)V");
}

FIELD(TBVector, x, jfloat) FIELD(TBVector, y, jfloat) FIELD(TBVector, z, jfloat) DELETE(TBVector)
F(jlong, new_1TBVector_1_1SWIG_10) { return nv(vec(0, 0, 0)); }
F(jlong, new_1TBVector_1_1SWIG_11, jfloat a, jfloat b, jfloat c) { return nv(vec(a, b, c)); }
F(jlong, new_1TBVector_1_1SWIG_12, jfloat a) { return nv(vec(a, a, a)); }
F(jlong, TBVector_1CrossProduct, P(a), P(b)) { return nv(v_cross(V(a), V(b))); }
F(jlong, TBVector_1zero) { return nv(vec(0, 0, 0)); }
F(jlong, TBVector_1forward) { return nv(vec(0, 0, 1)); }
F(jlong, TBVector_1up) { return nv(vec(0, 1, 0)); }
F(jfloat, TBVector_1DotProduct, P(a), P(b)) { return v_dot(V(a), V(b)); }
F(jfloat, TBVector_1Angle, P(a), P(b)) { return v_angle(V(a), V(b)); }
F(jfloat, TBVector_1magnitude, P(a)) { return v_mag(V(a)); }
F(void, TBVector_1clampMagnitude, P(a), jfloat b) {
  if (v_mag(V(a)) > b) V(a) = v_scale(v_norm(V(a)), b);
}
F(jfloat, TBVector_1magSquared, P(a)) { return v_dot(V(a), V(a)); }
F(void, TBVector_1normalise, P(a)) { V(a) = v_norm(V(a)); }
F(void, TBVector_1set, P(a), jfloat b, jfloat c, jfloat d) { V(a) = vec(b, c, d); }
F(void, TBVector_1abs_1_1SWIG_10, P(a)) { V(a) = vec(fabsf(V(a).x), fabsf(V(a).y), fabsf(V(a).z)); }
F(jlong, TBVector_1projectOntoPlane, P(a), P(b)) {
  return nv(v_add(V(a), v_scale(V(b), -v_dot(V(a), V(b)) / v_dot(V(b), V(b)))));
}
F(void, TBVector_1rotateByVectors, P(a), P(b), P(c)) { V(a) = q_rotate(q_forward_up(V(b), V(c)), V(a)); }
F(jfloat, TBVector_1min_1val, P(a)) { return fminf(V(a).x, fminf(V(a).y, V(a).z)); }
F(jfloat, TBVector_1max_1val, P(a)) { return fmaxf(V(a).x, fmaxf(V(a).y, V(a).z)); }
F(jstring, TBVector_1toString_1_1SWIG_10, P(a), jint b) { return floats(env, &V(a).x, 3, b); }
F(jstring, TBVector_1toString_1_1SWIG_11, P(a)) { return floats(env, &V(a).x, 3, 2); }
F(jlong, TBVector_1getVectorFromAziEle, jfloat a, jfloat b) { return nv(v_azi_ele(a, b, 1)); }
F(jlong, TBVector_1getVectorFromAziEleDist, jfloat a, jfloat b, jfloat c) { return nv(v_azi_ele(a, b, c)); }
F(jlong, TBVector_1getVectorFromEuler, P(a)) { return nv(q_rotate(q_euler(V(a).x, V(a).y, V(a).z), vec(0, 0, 1))); }

FIELD(TBQuat, x, jfloat) FIELD(TBQuat, y, jfloat) FIELD(TBQuat, z, jfloat) FIELD(TBQuat, w, jfloat) DELETE(TBQuat)
F(jlong, new_1TBQuat_1_1SWIG_10) { return nq(quat(0, 0, 0, 1)); }
F(jlong, new_1TBQuat_1_1SWIG_11, jfloat a, jfloat b, jfloat c, jfloat d) { return nq(quat(a, b, c, d)); }
F(jlong, new_1TBQuat_1_1SWIG_12, P(a)) { return nq(Q(a)); }
F(jstring, TBQuat_1toString_1_1SWIG_10, P(a), jint b) { return floats(env, &Q(a).x, 4, b); }
F(jstring, TBQuat_1toString_1_1SWIG_11, P(a)) { return floats(env, &Q(a).x, 4, 2); }
F(jlong, TBQuat_1invert, P(a)) { return nq(q_invert(Q(a))); }
F(jlong, TBQuat_1convertFromOpenGLQuaternion, jfloat a, jfloat b, jfloat c, jfloat d) { return nq(quat(-a, -b, c, d)); }
F(jlong, TBQuat_1getQuatFromEulerAngles, jfloat a, jfloat b, jfloat c) { return nq(q_euler(a, b, c)); }
F(jlong, TBQuat_1getEulerAnglesFromQuat, P(a)) { return nv(q_to_euler(Q(a))); }
F(jlong, TBQuat_1quatProductUnNormalised, P(a), P(b)) { return nq(q_mul(Q(a), Q(b))); }
F(jlong, TBQuat_1rotateVectorByQuat, P(a), P(b)) { return nv(q_rotate(Q(a), V(b))); }
F(jlong, TBQuat_1antiRotateVectorByQuat, P(a), P(b)) { return nv(q_rotate(q_invert(Q(a)), V(b))); }
F(jlong, TBQuat_1getFromToQuatRotation, P(a), P(b)) { return nq(q_from_to(V(a), V(b))); }
F(jlong, TBQuat_1getForwardFromQuat, P(a)) { return nv(q_rotate(Q(a), vec(0, 0, 1))); }
F(jlong, TBQuat_1getUpFromQuat, P(a)) { return nv(q_rotate(Q(a), vec(0, 1, 0))); }
F(jlong, TBQuat_1getRightFromQuat, P(a)) { return nv(q_rotate(Q(a), vec(1, 0, 0))); }
F(jlong, TBQuat_1getQuatFromForwardAndUpVectors, P(a), P(b)) { return nq(q_forward_up(V(a), V(b))); }
F(jlong, TBQuat_1getQuatFromMatrix, jfloat a, jfloat b, jfloat c, jfloat d, jfloat e, jfloat f, jfloat g, jfloat h,
  jfloat i) {
  return nq(q_matrix((float[]){a, b, c, d, e, f, g, h, i}));
}
F(jlong, TBQuat_1identity) { return nq(quat(0, 0, 0, 1)); }
F(void, TBQuat_1normalise, P(a)) { Q(a) = q_norm(Q(a)); }
F(jlong, TBQuat_1generateRandomQuat) { return nq(q_random()); }

FIELD(EngineStatistics, audioCallbackTimeMicroSec, jlong) FIELD(EngineStatistics, decoderThreadTimeMicroSec, jlong)
FIELD(EngineStatistics, numActiveAudioObjects, jlong) FIELD(EngineStatistics, numAudioObjectsPlaying, jlong)
FIELD(EngineStatistics, numActiveSpatDecoderFiles, jlong) FIELD(EngineStatistics, numSpatDecoderFilesPlaying, jlong)
FIELD(EngineStatistics, numActiveSpatDecoderQueues, jlong) FIELD(EngineStatistics, numSpatDecoderQueuesPlaying, jlong)
F(jlong, new_1EngineStatistics) { NEW(EngineStatistics, 0); }
DELETE(EngineStatistics)

FIELD(AttenuationProps, minimumDistance, jfloat) FIELD(AttenuationProps, maximumDistance, jfloat)
FIELD(AttenuationProps, factor, jfloat) FIELD(AttenuationProps, maxDistanceMute, jboolean)
F(jlong, new_1AttenuationProps_1_1SWIG_10) { NEW(AttenuationProps, 1, 1000, 1, 0); }
F(jlong, new_1AttenuationProps_1_1SWIG_11, jfloat a, jfloat b, jfloat c, jboolean d) { NEW(AttenuationProps, a, b, c, d); }
F(jlong, new_1AttenuationProps_1_1SWIG_12, jfloat a, jfloat b, jfloat c) { NEW(AttenuationProps, a, b, c, 0); }
DELETE(AttenuationProps)

FIELD(DirectionalProps, effectLevel, jfloat) FIELD(DirectionalProps, coneArea, jfloat)
F(jlong, new_1DirectionalProps_1_1SWIG_10) { NEW(DirectionalProps, 0, 90); }
F(jlong, new_1DirectionalProps_1_1SWIG_11, jfloat a, jfloat b) { NEW(DirectionalProps, a, b); }
F(void, DirectionalProps_1set, P(a), jfloat b, jfloat c) { *PTR(DirectionalProps, a) = (DirectionalProps){b, c}; }
DELETE(DirectionalProps)

FIELD(AssetDescriptor, offsetInBytes, jlong) FIELD(AssetDescriptor, lengthInBytes, jlong)
F(jlong, new_1AssetDescriptor_1_1SWIG_10) { NEW(AssetDescriptor, 0, 0); }
F(jlong, new_1AssetDescriptor_1_1SWIG_11, jlong a, jlong b) { NEW(AssetDescriptor, a, b); }
DELETE(AssetDescriptor)

FIELD(AudioSettings, sampleRate, jfloat) FIELD(AudioSettings, bufferSize, jint) FIELD(AudioSettings, deviceType, jint)
F(void, AudioSettings_1customAudioDeviceName_1set, P(a), jstring b) { str(env, b, PTR(AudioSettings, a)->customAudioDeviceName); }
F(jstring, AudioSettings_1customAudioDeviceName_1get, P(a)) {
  return (*env)->NewStringUTF(env, PTR(AudioSettings, a)->customAudioDeviceName);
}
F(jlong, new_1AudioSettings) { return dup(&AudioSettings_default, sizeof(AudioSettings)); }
F(jlong, AudioSettings_1default_1get) { return ADDR(&AudioSettings_default); }
DELETE(AudioSettings)

FIELD(NetworkSettings, streamingBufferSizeBytes, jlong) FIELD(NetworkSettings, maxDownloadSpeedBytes, jlong)
FIELD(NetworkSettings, printDebugInfo, jboolean)
F(jlong, new_1NetworkSettings) { return dup(&NetworkSettings_default, sizeof(NetworkSettings)); }
F(jlong, NetworkSettings_1default_1get) { return ADDR(&NetworkSettings_default); }
DELETE(NetworkSettings)

FIELD(MemorySettings, spatDecoderQueuePoolSize, jint) FIELD(MemorySettings, spatDecoderFilePoolSize, jint)
FIELD(MemorySettings, spatQueueSizePerChannel, jint) FIELD(MemorySettings, audioObjectPoolSize, jint)
FIELD(MemorySettings, speakersVirtualizersPoolSize, jlong)
F(void, MemorySettings_1audioAssetManager_1set, P(a), P(b)) {
  PTR(MemorySettings, a)->audioAssetManager = PTR(struct AudioAssetManager, b);
}
F(jlong, MemorySettings_1audioAssetManager_1get, P(a)) { return ADDR(PTR(MemorySettings, a)->audioAssetManager); }
F(jlong, new_1MemorySettings) { return dup(&MemorySettings_default, sizeof(MemorySettings)); }
F(jlong, MemorySettings_1default_1get) { return ADDR(&MemorySettings_default); }
DELETE(MemorySettings)

FIELD(PlatformSettings, useAndroidFastPath, jboolean)
F(jlong, new_1PlatformSettings) { return dup(&EngineInitSettings_default.platformSettings, sizeof(PlatformSettings)); }
DELETE(PlatformSettings)
FIELD(Experimental, ambisonicRenderer, jint) FIELD(Experimental, useFba, jboolean) FIELD(Experimental, fbaNumThreads, jshort)
F(jlong, new_1Experimental) { return dup(&EngineInitSettings_default.experimental, sizeof(Experimental)); }
DELETE(Experimental)
FIELD(ThreadSettings, useDecoderThread, jboolean)
F(jlong, new_1ThreadSettings) { return dup(&EngineInitSettings_default.threads, sizeof(ThreadSettings)); }
DELETE(ThreadSettings)

NESTED(audioSettings, AudioSettings) NESTED(memorySettings, MemorySettings) NESTED(platformSettings, PlatformSettings)
NESTED(threads, ThreadSettings) NESTED(experimental, Experimental)
F(jlong, new_1EngineInitSettings) { return dup(&EngineInitSettings_default, sizeof(EngineInitSettings)); }
F(jlong, EngineInitSettings_1default_1get) { return ADDR(&EngineInitSettings_default); }
DELETE(EngineInitSettings)

FIELD(LoudnessStatistics, integrated, jfloat) FIELD(LoudnessStatistics, shortTerm, jfloat)
FIELD(LoudnessStatistics, momentary, jfloat) FIELD(LoudnessStatistics, truePeak, jfloat)
F(jlong, new_1LoudnessStatistics) { NEW(LoudnessStatistics, 0); }
DELETE(LoudnessStatistics)

FIELD(AudioAssetHandle, index, jlong) FIELD(AudioAssetHandle, id, jlong)
F(jlong, new_1AudioAssetHandle) { return dup(&InvalidAudioAssetHandle, sizeof(AudioAssetHandle)); }
F(jlong, InvalidAudioAssetHandle_1get) { return ADDR(&InvalidAudioAssetHandle); }
F(jlong, uninitializedHandle_1get) { return uninitializedHandle; }
DELETE(AudioAssetHandle)

F(jint, getNumChannelsForMap, jint a) { return getNumChannelsForMap(a); }
F(jlong, kMaxStrSize_1get) { return kMaxStrSize; }
F(jlong, IOSTREAM_1OPERATION_1FAIL_1get) { return IOSTREAM_OPERATION_FAIL; }

F(void, delete_1IOStream, jlong a) { ios_free(PTR(IOStream, a)); }
GET(IOStream, getPosition, jlong, p->pos)
F(jboolean, IOStream_1setPosition_1_1SWIG_10, P(a), jlong b) { return ios_seek(PTR(IOStream, a), b, 0); }
F(jboolean, IOStream_1setPosition_1_1SWIG_11, P(a), jlong b, jint c) { return ios_seek(PTR(IOStream, a), b, c); }
F(jint, IOStream_1pushBackByte, P(a), jint b) { return PTR(IOStream, a)->pushed = b & 255, OK; }
GET(IOStream, getSize, jlong, p->used)
F(jboolean, IOStream_1canSeek, P(a)) { return 1; }
GET(IOStream, ready, jboolean, p->f || p->mem)
GET(IOStream, endOfStream, jboolean, p->pos >= p->used && p->pushed < 0)
GET(IOStream, getFD, jint, p->f ? fileno(p->f) : -1)
F(jlong, IOStream_1createFileStream_1_1SWIG_10, jstring a, jint b, P(c)) {
  char path[kMaxStrSize];
  return ADDR(ios_file(str(env, a, path), b, PTR(AssetDescriptor, c)));
}
F(jlong, IOStream_1createFileStream_1_1SWIG_11, jstring a, jint b) {
  return Java_com_cybera_audio360_Audio360JNI_IOStream_1createFileStream_1_1SWIG_10(env, cls, a, b, 0, NULL);
}
F(jlong, IOStream_1createMemoryStream_1_1SWIG_10, jlong a, jlong b, jlong c) { return ADDR(ios_mem(PTR(void, a), b, c)); }
F(jlong, IOStream_1createMemoryStream_1_1SWIG_11, jlong a, jlong b) { return ADDR(ios_mem(PTR(void, a), b, b)); }
F(jlong, IOStream_1read, P(a), jobject b, jlong c) { return ios_read(PTR(IOStream, a), BUF(b), c); }
F(jlong, IOStream_1write, P(a), jobject b, jlong c) { return ios_write(PTR(IOStream, a), BUF(b), c); }

F(jlong, AudioFormatDecoder_1create_1_1SWIG_10, jstring a, jint b, jfloat c) {
  char path[kMaxStrSize];
  return ADDR(dec_open(str(env, a, path), NULL, b, c));
}
F(jlong, AudioFormatDecoder_1create_1_1SWIG_11, jstring a, jint b) {
  return Java_com_cybera_audio360_Audio360JNI_AudioFormatDecoder_1create_1_1SWIG_10(env, cls, a, b, 0);
}
F(jlong, AudioFormatDecoder_1create_1_1SWIG_12, P(a), jboolean b, jint c, jfloat d) {
  return ADDR(dec_new(PTR(IOStream, a), b, c, d));
}
F(jlong, AudioFormatDecoder_1create_1_1SWIG_13, P(a), jboolean b, jint c) { return ADDR(dec_new(PTR(IOStream, a), b, c, 0)); }
F(void, delete_1AudioFormatDecoder, jlong a) { dec_free(PTR(AudioFormatDecoder, a)); }
GET(AudioFormatDecoder, getNumOfChannels, jint, p->ch)
GET(AudioFormatDecoder, getNumTotalSamples, jlong, p->outFrames * p->ch)
GET(AudioFormatDecoder, getNumSamplesPerChannel, jlong, p->outFrames)
GET(AudioFormatDecoder, getMsPerChannel, jdouble, p->outFrames * 1000.0 / p->outRate)
GET(AudioFormatDecoder, getSamplePosition, jlong, p->pos)
F(jint, AudioFormatDecoder_1seekToSample, P(a), jlong b) {
  AudioFormatDecoder *p = PTR(AudioFormatDecoder, a);
  return b < 0 || b > p->outFrames ? ERR_ARG : (p->pos = b, OK);
}
F(jlong, AudioFormatDecoder_1decode, P(a), jobject b, jint c) { return dec_decode(PTR(AudioFormatDecoder, a), BUF(b), c); }
GET(AudioFormatDecoder, getSampleRate, jfloat, p->rate)
GET(AudioFormatDecoder, getOutputSampleRate, jfloat, p->outRate)
GET(AudioFormatDecoder, getNumBits, jint, p->bits)
GET(AudioFormatDecoder, endOfStream, jboolean, p->pos >= p->outFrames)
GET(AudioFormatDecoder, decoderError, jboolean, p->err)
F(jint, AudioFormatDecoder_1getMaxBufferSizePerChannel, P(a)) { return 4096; }
F(jstring, AudioFormatDecoder_1getName, P(a)) { return (*env)->NewStringUTF(env, "wav"); }
F(void, AudioFormatDecoder_1flush_1_1SWIG_10, P(a), jboolean b) {
  if (b) PTR(AudioFormatDecoder, a)->pos = 0;
}
F(void, AudioFormatDecoder_1flush_1_1SWIG_11, P(a)) {}
F(jint, AudioFormatDecoder_1getInfo, P(a), jint b) {
  AudioFormatDecoder *p = PTR(AudioFormatDecoder, a);
  return b == 0 ? p->ch : b == 1 ? (jint)p->rate : b == 2 ? p->bits : -1;
}
GET(AudioFormatDecoder, getChannelMap, jint, mapOf(p->ch))

F(jlong, AudioFormatEncoder_1create, P(a), jint b, jfloat c, jfloat d, jlong e, jint f, jint g) {
  return ADDR(enc_new(PTR(IOStream, a), b, c, d, e, f, g));
}
F(jlong, AudioFormatEncoder_1encode, P(a), jobject b, jlong c, jboolean d) {
  return enc_encode(PTR(AudioFormatEncoder, a), BUF(b), c, d);
}
F(void, delete_1AudioFormatEncoder, jlong a) {
  free(PTR(AudioFormatEncoder, a)->rs);
  free(PTR(AudioFormatEncoder, a));
}
F(jint, AudioFormatEncoder_1getAudioFormat, P(a)) { return 0; }
F(jint, AudioFormatEncoder_1getQualityIndex, P(a), jintArray b) { return put(env, b, PTR(AudioFormatEncoder, a)->quality); }
F(jint, AudioFormatEncoder_1getBitRate, P(a), jintArray b) {
  AudioFormatEncoder *p = PTR(AudioFormatEncoder, a);
  return put(env, b, (jint)p->out * p->ch * (p->quality ? 32 : 16));
}
GET(AudioFormatEncoder, getOutputSampleRate, jfloat, p->out)
GET(AudioFormatEncoder, getNumOfChannels, jint, p->ch)
GET(AudioFormatEncoder, getMaxBufferSize, jlong, p->max)
F(jint, AudioFormatEncoder_1getBitRateForQualityIndex, jint a, jint b, jintArray c) {
  int bits, r = enc_bits(a, b, &bits);
  return r ? r : put(env, c, bits);
}
F(jint, AudioFormatEncoder_1getIndexForQuality, jint a, jint b, jintArray c) {
  return a || (b != 16 && b != 32) ? ERR_ARG : put(env, c, b == 32);
}

F(jlong, AudioResampler_1create, jlong a, jfloat b, jfloat c, jlong d, jint e) { return ADDR(rs_new(a, b, c, e)); }
F(jlong, AudioResampler_1process, P(a), jobject b, jlong c, jobject d, jlong e, jboolean f) {
  return rs_process(PTR(AudioResampler, a), BUF(b), c, BUF(d), e, f);
}
GET(AudioResampler, getNumChannels, jint, p->ch)
GET(AudioResampler, getInputSampleRate, jfloat, p->in)
GET(AudioResampler, getOutputSampleRate, jfloat, p->out)
GET(AudioResampler, getQuality, jint, p->quality)
F(void, AudioResampler_1setRatio, P(a), jdouble b) {
  AudioResampler *p = PTR(AudioResampler, a);
  p->ratio = b, p->out = p->in * b;
}
GET(AudioResampler, getRatio, jdouble, p->ratio)
F(void, AudioResampler_1reset, P(a)) { PTR(AudioResampler, a)->has = 0, PTR(AudioResampler, a)->t = 0; }
DELETE(AudioResampler)

#define ASSET(b) am_get(PTR(AudioAssetManager, a), PTR(AudioAssetHandle, b))
F(jint, AudioAssetManager_1loadAudio, P(a), P(b), jstring c, P(d), jint e) {
  char name[kMaxStrSize];
  return am_load(PTR(AudioAssetManager, a), PTR(AudioAssetHandle, b), str(env, c, name), PTR(AssetDescriptor, d), e);
}
F(jlong, AudioAssetManager_1getNewStream, P(a), P(b)) { return ASSET(b) ? ADDR(am_stream(ASSET(b))) : 0; }
F(jboolean, AudioAssetManager_1unloadAudio, P(a), P(b)) { return ASSET(b) ? am_unload(ASSET(b)), 1 : 0; }
F(jint, AudioAssetManager_1getMode, P(a), P(b)) { return ASSET(b) ? ASSET(b)->mode : -1; }
F(jstring, AudioAssetManager_1getFormat, P(a), P(b)) { return ASSET(b) ? (*env)->NewStringUTF(env, "wav") : NULL; }
F(jlong, AudioAssetManager_1getBytesInMemory, P(a)) {
  jlong n = 0;
  for (int i = 0; i < 32; i++) n += PTR(AudioAssetManager, a)->a[i].size;
  return n;
}
F(void, delete_1AudioAssetManager, jlong a) {
  for (int i = 0; i < 32; i++) free(PTR(AudioAssetManager, a)->a[i].data);
  free(PTR(AudioAssetManager, a));
}
