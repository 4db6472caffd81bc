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
#define CALL(name, ...) Java_com_cybera_audio360_Audio360JNI_##name(env, cls, __VA_ARGS__)
#define E PTR(AudioEngine, a)
#define S PTR(Src, a)
#define RATE(s) ((s)->e->set.audioSettings.sampleRate)
#define BUF(b) ((*env)->GetDirectBufferAddress(env, b))
#define NESTED(f, T) \
  F(void, EngineInitSettings_1##f##_1set, P(a), P(b)) { PTR(EngineInitSettings, a)->f = *PTR(T, b); } \
  F(jlong, EngineInitSettings_1##f##_1get, P(a)) { return ADDR(&PTR(EngineInitSettings, a)->f); }

typedef Src SpatDecoderFile, SpatDecoderQueue, AudioObject, TransportControl, Object3D, SpatDecoderInterface;
/* The native half of an EventListener: a reference to its Java object once director_connect ties them. */
typedef struct { jobject self; jboolean weak; } EventListener;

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
  return CALL(IOStream_1createFileStream_1_1SWIG_10, a, b, 0, NULL);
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
  return CALL(AudioFormatDecoder_1create_1_1SWIG_10, a, b, 0);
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
  int bits;
  enc_bits(0, p->quality, &bits);
  return put(env, b, (jint)p->out * p->ch * bits);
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
F(void, delete_1AudioAssetManager, jlong a) { am_free(PTR(AudioAssetManager, a)); }

static void unref(JNIEnv *env, EventListener *l) {
  if (l->self && l->weak) (*env)->DeleteWeakGlobalRef(env, l->self);
  else if (l->self) (*env)->DeleteGlobalRef(env, l->self);
  l->self = NULL;
}
static void ref(JNIEnv *env, EventListener *l, jobject obj, jboolean weak) {
  unref(env, l);
  l->weak = weak, l->self = weak ? (*env)->NewWeakGlobalRef(env, obj) : (*env)->NewGlobalRef(env, obj);
}
static void deliver(JNIEnv *env, EventListener *l, int ev) {
  jobject obj = l && l->self ? (*env)->NewLocalRef(env, l->self) : NULL;
  if (obj) (*env)->CallStaticVoidMethod(env, module, onNewEvent, obj, ev), (*env)->DeleteLocalRef(env, obj);
}
F(jlong, new_1EventListener) { return ADDR(calloc(1, sizeof(EventListener))); }
F(void, delete_1EventListener, jlong a) {
  unref(env, PTR(EventListener, a));
  free(PTR(EventListener, a));
}
F(void, EventListener_1onNewEvent, P(a), jint b) {}
F(void, EventListener_1director_1connect, jobject obj, jlong cptr, jboolean mem_own, jboolean weak_global) {
  ref(env, PTR(EventListener, cptr), obj, weak_global);
}
F(void, EventListener_1change_1ownership, jobject obj, jlong cptr, jboolean take_or_release) {
  ref(env, PTR(EventListener, cptr), obj, take_or_release);
}

static jlong create(JNIEnv *env, const EngineInitSettings *set, jobject assets) {
  AudioEngine *e = eng_new(set, NULL);
  if (e && assets) e->assets = (*env)->NewGlobalRef(env, assets);
  return ADDR(e);
}
F(jlong, AudioEngine_1create_1_1SWIG_10, P(a), jobject b) { return create(env, PTR(EngineInitSettings, a), b); }
F(jlong, AudioEngine_1create_1_1SWIG_13, jfloat a, jint b, jint c, jobject d) {
  EngineInitSettings set = EngineInitSettings_default;
  set.audioSettings.sampleRate = a, set.audioSettings.bufferSize = b, set.audioSettings.deviceType = c;
  return create(env, &set, d);
}
F(jlong, AudioEngine_1create_1_1SWIG_12, jfloat a, jint b, jobject c) {
  return CALL(AudioEngine_1create_1_1SWIG_13, a, b, EngineInitSettings_default.audioSettings.deviceType, c);
}
F(jlong, AudioEngine_1create_1_1SWIG_11, jfloat a, jobject b) {
  return CALL(AudioEngine_1create_1_1SWIG_12, a, EngineInitSettings_default.audioSettings.bufferSize, b);
}
F(void, delete_1AudioEngine, jlong a) {
  if (E->assets) (*env)->DeleteGlobalRef(env, E->assets);
  eng_free(E);
}
F(jint, AudioEngine_1start, P(a)) { return E->started = 1, OK; }
F(jint, AudioEngine_1suspend, P(a)) { return E->started = 0, OK; }
F(void, AudioEngine_1update, P(a)) {
  int n = E->nev;
  __typeof__(E->evq[0]) events[256];
  memcpy(events, E->evq, n * sizeof *events);
  E->nev = 0;
  for (int i = 0; i < n; i++) deliver(env, events[i].listener, events[i].ev), deliver(env, E->listener, events[i].ev);
}
F(void, AudioEngine_1setEventListenerInternal, P(a), P(b)) { E->listener = PTR(void, b); }
F(jint, AudioEngine_1setNumBinaural, P(a), jint b) { return b < 1 ? ERR_ARG : (E->binaural = b, OK); }
GET(AudioEngine, getNumBinaural, jint, p->binaural)
GET(AudioEngine, getBufferSize, jint, p->set.audioSettings.bufferSize)
GET(AudioEngine, getSampleRate, jfloat, p->set.audioSettings.sampleRate)
F(jint, AudioEngine_1getVersionMajor, P(a)) { return 1; }
F(jint, AudioEngine_1getVersionMinor, P(a)) { return 0; }
F(jint, AudioEngine_1getVersionPatch, P(a)) { return 0; }
F(jstring, AudioEngine_1getVersionHash, P(a)) { return (*env)->NewStringUTF(env, "stand-in"); }
F(jint, AudioEngine_1getNumAudioDevices) { return 1; }
F(jstring, AudioEngine_1getAudioDeviceName, jint a) { return a ? NULL : (*env)->NewStringUTF(env, "stand-in output"); }
F(jstring, AudioEngine_1getOutputAudioDeviceName, P(a)) { return CALL(AudioEngine_1getAudioDeviceName, 0); }
F(jint, AudioEngine_1setNumOutputBuffers, P(a), jlong b) { return b < 1 ? ERR_ARG : (E->outBufs = b, OK); }
GET(AudioEngine, getNumOutputBuffers, jlong, p->outBufs)
GET(AudioEngine, getOutputLatencySamples, jint, p->outBufs * p->set.audioSettings.bufferSize)
GET(AudioEngine, getOutputLatencyMs, jdouble, p->outBufs * p->set.audioSettings.bufferSize * 1000.0 / p->set.audioSettings.sampleRate)
GET(AudioEngine, getDSPTime, jlong, p->dsp)
GET(AudioEngine, getAudioAssetManager, jlong, ADDR(p->am))

F(void, AudioEngine_1setListenerRotation_1_1SWIG_10, P(a), P(b), P(c)) { E->lrot = q_forward_up(V(b), V(c)); }
F(void, AudioEngine_1setListenerRotation_1_1SWIG_11, P(a), P(b)) { E->lrot = Q(b); }
F(void, AudioEngine_1setListenerRotation_1_1SWIG_12, P(a), jfloat b, jfloat c, jfloat d) { E->lrot = q_euler(b, c, d); }
F(void, AudioEngine_1setListenerPosition, P(a), P(b)) { E->lpos = V(b); }
F(jlong, AudioEngine_1getListenerPosition, P(a)) { return nv(E->lpos); }
F(jlong, AudioEngine_1getListenerRotation, P(a)) { return nq(E->lrot); }
F(jlong, AudioEngine_1getListenerForward, P(a)) { return nv(q_rotate(E->lrot, vec(0, 0, 1))); }
F(jlong, AudioEngine_1getListenerUp, P(a)) { return nv(q_rotate(E->lrot, vec(0, 1, 0))); }
F(void, AudioEngine_1setListenerScale, P(a), jfloat b) { E->lscale = b; }
GET(AudioEngine, getListenerScale, jfloat, p->lscale)
F(jint, AudioEngine_1enablePositionalTracking, P(a), jboolean b, P(c)) {
  E->tracking = b, E->lpos = V(c);
  return OK;
}
GET(AudioEngine, positionalTrackingEnabled, jboolean, p->tracking)

F(jint, AudioEngine_1getAudioMix, P(a), jobject b, jint c, jint d) { return eng_mix(E, BUF(b), c, d); }
F(void, AudioEngine_1setMasterVolume, P(a), jfloat b) { E->master = b; }
GET(AudioEngine, getMasterVolume, jfloat, p->master)
F(void, AudioEngine_1enableMasterMute, P(a), jboolean b) { E->mute = b; }
GET(AudioEngine, isMasterMuteEnabled, jboolean, p->mute)
F(void, AudioEngine_1enableTestTone_1_1SWIG_10, P(a), jboolean b, jfloat c, jfloat d) {
  E->tone = b, E->toneFreq = c, E->toneGain = d;
}
F(void, AudioEngine_1enableTestTone_1_1SWIG_11, P(a), jboolean b, jfloat c) { CALL(AudioEngine_1enableTestTone_1_1SWIG_10, a, a_, b, c, 0.5f); }
F(void, AudioEngine_1enableTestTone_1_1SWIG_12, P(a), jboolean b) { CALL(AudioEngine_1enableTestTone_1_1SWIG_10, a, a_, b, 440, 0.5f); }
#define REVERB(name, f, jt) \
  F(jint, AudioEngine_1setMasterReverb##name, P(a), jt b) { return E->f = b, OK; } \
  GET(AudioEngine, getMasterReverb##name, jt, p->f)
REVERB(Bypass, revBypass, jboolean) REVERB(WetLevel, revWet, jfloat) REVERB(RoomSize, revRoom, jfloat)
REVERB(Dampening, revDamp, jfloat) REVERB(Width, revWidth, jfloat)

F(void, AudioEngine_1enableLoudness_1_1SWIG_10, P(a), jboolean b) { eng_loudness(E, b); }
F(void, AudioEngine_1enableLoudness_1_1SWIG_11, P(a)) { eng_loudness(E, 1); }
F(void, AudioEngine_1resetLoudness, P(a)) { eng_loudness(E, E->loud); }
F(jlong, AudioEngine_1getRenderedLoudness, P(a)) { return dup(&E->loudness, sizeof(LoudnessStatistics)); }
F(jlong, AudioEngine_1getStats, P(a)) {
  EngineStatistics st = {E->callbackTime};
  for (Src *s = E->srcs; s; s = s->next) {
    uint32_t *n = s->kind == SRC_OBJECT ? &st.numActiveAudioObjects
                  : s->kind == SRC_FILE ? &st.numActiveSpatDecoderFiles : &st.numActiveSpatDecoderQueues;
    n[0]++, n[1] += s->state == PLAYING;
  }
  return dup(&st, sizeof st);
}

F(jint, AudioEngine_1openAudioInput, P(a), jstring b) {
  char path[kMaxStrSize];
  dec_free(E->in);
  E->in = dec_open(str(env, b, path), NULL, 0, E->set.audioSettings.sampleRate);
  return E->in ? OK : ERR_NOT_FOUND;
}
F(jint, AudioEngine_1mixAudioInput, P(a), jboolean b) { return E->in ? E->inMix = b, OK : ERR_NOT_FOUND; }
F(jint, AudioEngine_1setInputMixGain, P(a), jfloat b) { return E->inGain = b, OK; }
F(jint, AudioEngine_1closeAudioInput, P(a)) {
  dec_free(E->in);
  E->in = NULL;
  return OK;
}
F(jint, AudioEngine_1setAudioInputMixCallback, P(a), jlong b, jlong c) {
  E->cb = PTR(void, b), E->userData = PTR(void, c);
  return OK;
}

F(jint, AudioEngine_1createBus, P(a), jlong b) {
  if (bus_find(E, b) || E->nbus == 32) return E->nbus == 32 ? ERR_POOL : ERR_ARG;
  Bus *bus = &E->bus[E->nbus++];
  *bus = (Bus){b, 0, 1};
  snprintf(bus->name, kMaxStrSize, "bus%lld", (long long)b);
  return OK;
}
F(jint, AudioEngine_1destroyBus, P(a), jlong b) {
  Bus *bus = bus_find(E, b);
  if (!bus || !b) return bus ? ERR_ARG : ERR_NOT_FOUND;
  for (int i = 0; i < E->nbus; i++)
    if (E->bus[i].out == b) E->bus[i].out = -1;
  for (Src *s = E->srcs; s; s = s->next)
    if (s->bus == b) s->bus = -1;
  *bus = E->bus[--E->nbus];
  return OK;
}
/* Feeds bus b into bus c, refused where c already feeds b. */
F(jint, AudioEngine_1connect_1_1SWIG_10, P(a), jlong b, jlong c) {
  Bus *from = bus_find(E, b);
  if (!from || !bus_find(E, c)) return ERR_NOT_FOUND;
  for (Bus *t = bus_find(E, c); t; t = bus_find(E, t->out))
    if (t == from) return ERR_ARG;
  return from->out = c, OK;
}
F(jint, AudioEngine_1connect_1_1SWIG_11, P(a), P(b), jlong c) { return bus_find(E, c) ? PTR(Src, b)->bus = c, OK : ERR_NOT_FOUND; }
F(jint, AudioEngine_1connectToMasterBus_1_1SWIG_10, P(a), jlong b) { return CALL(AudioEngine_1connect_1_1SWIG_10, a, a_, b, 0); }
F(jint, AudioEngine_1connectToMasterBus_1_1SWIG_11, P(a), P(b)) { return PTR(Src, b)->bus = 0, OK; }
F(jint, AudioEngine_1disconnectOutput_1_1SWIG_10, P(a), jlong b) { return bus_find(E, b) ? bus_find(E, b)->out = -1, OK : ERR_NOT_FOUND; }
F(jint, AudioEngine_1disconnectOutput_1_1SWIG_11, P(a), P(b)) { return PTR(Src, b)->bus = -1, OK; }
F(jint, AudioEngine_1setGain, P(a), jlong b, jfloat c) { return bus_find(E, b) ? bus_find(E, b)->gain = c, OK : ERR_NOT_FOUND; }
F(jint, AudioEngine_1getGain, P(a), jlong b, jfloatArray c) {
  if (!bus_find(E, b)) return ERR_NOT_FOUND;
  (*env)->SetFloatArrayRegion(env, c, 0, 1, &bus_find(E, b)->gain);
  return OK;
}
F(jint, AudioEngine_1setName, P(a), jlong b, jstring c) { return bus_find(E, b) ? str(env, c, bus_find(E, b)->name), OK : ERR_NOT_FOUND; }
F(jstring, AudioEngine_1getName, P(a), jlong b) { return bus_find(E, b) ? (*env)->NewStringUTF(env, bus_find(E, b)->name) : NULL; }
F(jstring, AudioEngine_1getMasterBusName, P(a)) { return CALL(AudioEngine_1getName, a, a_, 0); }
/* One line per connection: "from -> to". */
F(jboolean, AudioEngine_1saveGraph, P(a), jstring b) {
  char path[kMaxStrSize];
  FILE *f = fopen(str(env, b, path), "w");
  if (!f) return 0;
  for (int i = 0; i < E->nbus; i++)
    if (bus_find(E, E->bus[i].out)) fprintf(f, "%s -> %s\n", E->bus[i].name, bus_find(E, E->bus[i].out)->name);
  for (Src *s = E->srcs; s; s = s->next)
    if (s->kind == SRC_OBJECT && bus_find(E, s->bus)) fprintf(f, "object %p -> %s\n", (void *)s, bus_find(E, s->bus)->name);
  return !fclose(f);
}

F(jlong, AudioEngine_1createSpatDecoderQueue_1_1SWIG_11, P(a), jint b, jint c) { return ADDR(src_new(E, SRC_QUEUE, b, c)); }
F(jlong, AudioEngine_1createSpatDecoderQueue_1_1SWIG_10, P(a)) {
  return CALL(AudioEngine_1createSpatDecoderQueue_1_1SWIG_11, a, a_, 2, E->set.memorySettings.spatQueueSizePerChannel);
}
F(jlong, AudioEngine_1createSpatDecoderFile_1_1SWIG_11, P(a)) { return ADDR(src_new(E, SRC_FILE, 0, 0)); }
F(jint, AudioEngine_1createSpatDecoderFile_1_1SWIG_10, P(a), P(b), jint c) { return src_new(E, SRC_FILE, c, 0) ? OK : ERR_POOL; }
F(jlong, AudioEngine_1createAudioObject_1_1SWIG_11, P(a)) { return ADDR(src_new(E, SRC_OBJECT, 0, 0)); }
F(jint, AudioEngine_1createAudioObject_1_1SWIG_10, P(a), P(b), jint c) { return src_new(E, SRC_OBJECT, c, 0) ? OK : ERR_POOL; }
F(void, AudioEngine_1destroySpatDecoderQueue, P(a), P(b)) { src_free(PTR(Src, b)); }
F(void, AudioEngine_1destroySpatDecoderFile, P(a), P(b)) { src_free(PTR(Src, b)); }
F(void, AudioEngine_1destroyAudioObject, P(a), P(b)) { src_free(PTR(Src, b)); }
F(jlong, Object3D_1SWIGUpcast, jlong a) { return a; }
F(jlong, SpatDecoderInterface_1SWIGUpcast, jlong a) { return a; }
F(jlong, SpatDecoderQueue_1SWIGUpcast, jlong a) { return a; }
F(jlong, SpatDecoderFile_1SWIGUpcast, jlong a) { return a; }
F(jlong, AudioObject_1SWIGUpcast, jlong a) { return a; }

static jint schedule(Src *s, int state, float atMs, float fadeMs) {
  if (s->nsched == 8) return ERR_POOL;
  s->sched[s->nsched++] = (struct Sched){atMs, state, fadeMs};
  return OK;
}
#define TRANSPORT(name, state) \
  F(jint, TransportControl_1##name, P(a)) { return src_transport(S, state, 0); } \
  F(jint, TransportControl_1##name##WithFade, P(a), jfloat b) { return src_transport(S, state, b); } \
  F(jint, TransportControl_1##name##Scheduled_1_1SWIG_10, P(a), jfloat b) { return schedule(S, state, b, 0); } \
  F(jint, TransportControl_1##name##Scheduled_1_1SWIG_11, P(a), jfloat b, jfloat c) { return schedule(S, state, b, c); }
TRANSPORT(play, PLAYING) TRANSPORT(pause, PAUSED) TRANSPORT(stop, STOPPED)
GET(TransportControl, getPlayState, jint, p->state)
F(void, TransportControl_1cancelScheduledParams, P(a)) { S->nsched = 0; }
F(jint, Object3D_1setPosition, P(a), P(b)) { return S->pos = V(b), OK; }
F(jlong, Object3D_1getPosition, P(a)) { return nv(S->pos); }
F(jint, Object3D_1setRotation_1_1SWIG_10, P(a), P(b)) { return S->rot = Q(b), OK; }
F(jint, Object3D_1setRotation_1_1SWIG_11, P(a), P(b), P(c)) { return S->rot = q_forward_up(V(b), V(c)), OK; }
F(jlong, Object3D_1getRotation, P(a)) { return nq(S->rot); }

F(void, SpatDecoderInterface_1enableFocus, P(a), jboolean b, jboolean c) { S->focus = b, S->focusFollow = c; }
F(void, SpatDecoderInterface_1setFocusProperties, P(a), jfloat b, jfloat c) { S->offFocus = b, S->focusWidth = c; }
F(void, SpatDecoderInterface_1setOffFocusLeveldB, P(a), jfloat b) { S->offFocus = b; }
F(void, SpatDecoderInterface_1setFocusWidthDegrees, P(a), jfloat b) { S->focusWidth = b; }
F(void, SpatDecoderInterface_1setFocusOrientationQuat, P(a), P(b)) { S->focusQ = Q(b); }
F(void, SpatDecoderInterface_1setVolume_1_1SWIG_10, P(a), jfloat b, jfloat c, jboolean d) { src_volume(S, b, c, d); }
F(void, SpatDecoderInterface_1setVolume_1_1SWIG_11, P(a), jfloat b, jfloat c) { src_volume(S, b, c, 0); }
F(void, SpatDecoderInterface_1setVolumeDecibels_1_1SWIG_10, P(a), jfloat b, jfloat c, jboolean d) {
  src_volume(S, powf(10, b / 20), c, d);
}
F(void, SpatDecoderInterface_1setVolumeDecibels_1_1SWIG_11, P(a), jfloat b, jfloat c) { src_volume(S, powf(10, b / 20), c, 0); }
GET(SpatDecoderInterface, getVolume, jfloat, p->target)
GET(SpatDecoderInterface, getVolumeDecibels, jfloat, 20 * log10f(p->target))
F(jint, SpatDecoderInterface_1bypassReverbSend, P(a), jboolean b) { return S->revBypass = b, OK; }
GET(SpatDecoderInterface, isReverbSendBypassed, jboolean, p->revBypass)
F(jint, SpatDecoderInterface_1setReverbSendLevel, P(a), jfloat b) { return S->revLevel = b, OK; }
GET(SpatDecoderInterface, getReverbSendLevel, jfloat, p->revLevel)

/* Effect inserts by slot, and audio object effects by handle = slot + 1. */
static Effect *fx(Src *s, int64_t slot) { return slot >= 0 && slot < 8 && s->fx[slot].used ? &s->fx[slot] : NULL; }
static jint fx_bypass(Effect *f, int bypass) { return f ? f->bypass = bypass, OK : ERR_NOT_FOUND; }
static jint fx_set(Effect *f, int i, float v) { return !f ? ERR_NOT_FOUND : i < 0 || i > 7 ? ERR_ARG : (f->p[i] = v, OK); }
static jfloat fx_get(Effect *f, int i) { return f && i >= 0 && i < 8 ? f->p[i] : 0; }
F(jint, SpatDecoderInterface_1addEffectInsert, P(a), jint b, jint c) {
  return b < 0 || b > 7 ? ERR_ARG : (S->fx[b] = (Effect){{0}, c, 0, 1}, OK);
}
F(jint, SpatDecoderInterface_1removeEffectInsert, P(a), jint b) { return fx(S, b) ? S->fx[b].used = 0, OK : ERR_NOT_FOUND; }
F(jint, SpatDecoderInterface_1bypassEffectInsert, P(a), jint b, jboolean c) { return fx_bypass(fx(S, b), c); }
F(jint, SpatDecoderInterface_1setEffectInsertParam, P(a), jint b, jint c, jfloat d) { return fx_set(fx(S, b), c, d); }
F(jfloat, SpatDecoderInterface_1getEffectInsertParam, P(a), jint b, jint c) { return fx_get(fx(S, b), c); }
F(jboolean, SpatDecoderInterface_1isEffectInsertActive, P(a), jint b) { return fx(S, b) != NULL; }
F(jboolean, SpatDecoderInterface_1isEffectInsertBypassed, P(a), jint b) { return fx(S, b) && fx(S, b)->bypass; }
F(jint, SpatDecoderInterface_1getEffectType, P(a), jint b) { return fx(S, b) ? fx(S, b)->type : -1; }

static jint enqueue(Src *s, const void *data, int n, int int16) {
  int k = 0;
  for (; k < n && s->qlen < s->qcap; k++, s->qlen++)
    s->q[(s->qhead + s->qlen) % s->qcap] = !data ? 0 : int16 ? ((int16_t *)data)[k] / 32768.f : ((float *)data)[k];
  return k;
}
F(jint, SpatDecoderQueue_1enqueueDataInt16, P(a), jobject b, jint c, jint d) { return enqueue(S, BUF(b), c, 1); }
F(jint, SpatDecoderQueue_1enqueueDataFloat, P(a), jobject b, jint c, jint d) { return enqueue(S, BUF(b), c, 0); }
F(jint, SpatDecoderQueue_1enqueueSilence, P(a), jint b, jint c) { return enqueue(S, NULL, b, 0); }
F(jint, SpatDecoderQueue_1getFreeSpaceInQueue, P(a), jint b) { return (S->qcap - S->qlen) / S->ch * getNumChannelsForMap(b); }
F(jint, SpatDecoderQueue_1getQueueSize, P(a), jint b) { return S->qcap / S->ch * getNumChannelsForMap(b); }
F(void, SpatDecoderQueue_1flushQueue, P(a)) { S->qlen = 0; }
F(jobject, SpatDecoderQueue_1getNumSamplesDequeuedPerChannel, P(a)) {
  char n[24];
  snprintf(n, sizeof n, "%llu", (unsigned long long)S->dequeued);
  jclass big = (*env)->FindClass(env, "java/math/BigInteger");
  return (*env)->NewObject(env, big, (*env)->GetMethodID(env, big, "<init>", "(Ljava/lang/String;)V"), (*env)->NewStringUTF(env, n));
}
F(void, SpatDecoderQueue_1setEndOfStream, P(a), jboolean b) { S->eos = b; }
GET(SpatDecoderQueue, getEndOfStreamStatus, jboolean, p->eos)
F(void, SpatDecoderQueue_1setEventListenerInternal, P(a), P(b)) { S->listener = PTR(void, b); }

/* What spatial decoder files and audio objects share. */
#define PLAYER(T) \
  F(void, T##_1close, P(a)) { src_close(S); } \
  GET(T, isOpen, jboolean, p->dec != NULL) \
  F(jint, T##_1seekToSample, P(a), jlong b) { return S->dec ? src_seek(S, b), OK : ERR_NOT_FOUND; } \
  F(jint, T##_1seekToMs, P(a), jfloat b) { return CALL(T##_1seekToSample, a, a_, (jlong)(b * RATE(S) / 1000)); } \
  GET(T, getElapsedTimeInSamples, jlong, p->dec ? p->dec->pos : 0) \
  GET(T, getElapsedTimeInMs, jdouble, p->dec ? p->dec->pos * 1000.0 / RATE(p) : 0) \
  GET(T, getAssetDurationInSamples, jlong, p->dec ? p->dec->outFrames : 0) \
  GET(T, getAssetDurationInMs, jfloat, p->dec ? p->dec->outFrames * 1000.f / RATE(p) : 0) \
  GET(T, loopingEnabled, jboolean, p->loop) \
  F(void, T##_1setEventListenerInternal, P(a), P(b)) { S->listener = PTR(void, b); }
PLAYER(SpatDecoderFile) PLAYER(AudioObject)

F(jint, SpatDecoderFile_1open_1_1SWIG_12, P(a), jstring b, P(c), jint d) {
  char path[kMaxStrSize];
  return src_open(S, NULL, NULL, 1, str(env, b, path), PTR(AssetDescriptor, c), d);
}
F(jint, SpatDecoderFile_1open_1_1SWIG_13, P(a), jstring b, P(c)) { return CALL(SpatDecoderFile_1open_1_1SWIG_12, a, a_, b, c, c_, -1); }
F(jint, SpatDecoderFile_1open_1_1SWIG_10, P(a), jstring b, jint c) { return CALL(SpatDecoderFile_1open_1_1SWIG_12, a, a_, b, 0, NULL, c); }
F(jint, SpatDecoderFile_1open_1_1SWIG_11, P(a), jstring b) { return CALL(SpatDecoderFile_1open_1_1SWIG_12, a, a_, b, 0, NULL, -1); }
F(jint, SpatDecoderFile_1open_1_1SWIG_14, P(a), P(b), P(c), jboolean d, jint e) {
  return src_open(S, PTR(IOStream, b), PTR(IOStream, c), d, NULL, NULL, e);
}
F(void, SpatDecoderFile_1setSyncMode, P(a), jint b) { S->sync = b; }
GET(SpatDecoderFile, getSyncMode, jint, p->sync)
/* In external sync mode the playhead jumps to the clock when they differ by more than the resync threshold. */
F(void, SpatDecoderFile_1setExternalClockInMs, P(a), jdouble b) {
  S->clock = b;
  if (S->sync == 1 && S->dec && fabs(b - S->dec->pos * 1000.0 / RATE(S)) > S->resync) src_seek(S, (int64_t)(b * RATE(S) / 1000));
}
F(void, SpatDecoderFile_1setFreewheelTimeInMs, P(a), jdouble b) { S->freewheel = b; }
GET(SpatDecoderFile, getFreewheelTimeInMs, jdouble, p->freewheel)
F(void, SpatDecoderFile_1setResyncThresholdMs, P(a), jdouble b) { S->resync = b; }
GET(SpatDecoderFile, getResyncThresholdMs, jdouble, p->resync)
F(void, SpatDecoderFile_1applyVolumeFade, P(a), jfloat b, jfloat c, jfloat d) {
  S->vol = b;
  src_volume(S, c, d, 0);
}
F(void, SpatDecoderFile_1enableLooping, P(a), jboolean b) { S->loop = b; }

F(jint, AudioObject_1open_1_1SWIG_11, P(a), jstring b, P(c)) {
  char path[kMaxStrSize];
  return src_open(S, NULL, NULL, 1, str(env, b, path), PTR(AssetDescriptor, c), -1);
}
F(jint, AudioObject_1open_1_1SWIG_10, P(a), jstring b) { return CALL(AudioObject_1open_1_1SWIG_11, a, a_, b, 0, NULL); }
F(jint, AudioObject_1open_1_1SWIG_12, P(a), P(b), jboolean c) { return src_open(S, PTR(IOStream, b), NULL, c, NULL, NULL, -1); }
F(jint, AudioObject_1open_1_1SWIG_13, P(a), P(b), jboolean c, P(d), jfloat e) {
  S->pos = V(d), S->vol = S->target = e;
  return src_open(S, PTR(IOStream, b), NULL, c, NULL, NULL, -1);
}
F(void, AudioObject_1shouldSpatialise, P(a), jboolean b) { S->spat = b; }
GET(AudioObject, isSpatialised, jboolean, p->spat)
F(void, AudioObject_1overrideRanking, P(a), jboolean b) { S->ranking = b; }
F(jint, AudioObject_1setSpatialisationType, P(a), jint b) { return S->spatType = b, OK; }
GET(AudioObject, getSpatialisationType, jint, p->spatType)
F(jboolean, AudioObject_1enableLooping, P(a), jboolean b) { return S->loop = b, 1; }
F(void, AudioObject_1setAttenuationMode, P(a), jint b) { S->attMode = b; }
GET(AudioObject, getAttenuationMode, jint, p->attMode)
F(void, AudioObject_1setAttenuationProperties, P(a), P(b)) { S->att = *PTR(AttenuationProps, b); }
F(jlong, AudioObject_1getAttenuationProperties, P(a)) { return dup(&S->att, sizeof S->att); }
F(void, AudioObject_1setDirectionalityEnabled, P(a), jboolean b) { S->dirOn = b; }
GET(AudioObject, isDirectionalityEnabled, jboolean, p->dirOn)
F(void, AudioObject_1setDirectionalProperties, P(a), P(b)) { S->dir = *PTR(DirectionalProps, b); }
F(jlong, AudioObject_1getDirectionalProperties, P(a)) { return dup(&S->dir, sizeof S->dir); }
F(void, AudioObject_1setPitch, P(a), jfloat b) { S->pitch = b; }
GET(AudioObject, getPitch, jfloat, p->pitch)
GET(AudioObject, getOutputBus, jlong, p->bus)
F(jlong, AudioObject_1createEffect, P(a), jint b) {
  for (int i = 0; i < 8; i++)
    if (!S->fx[i].used) return S->fx[i] = (Effect){{0}, b, 0, 1}, i + 1;
  return 0;
}
F(void, AudioObject_1destroyEffect, P(a), jlong b) {
  if (fx(S, b - 1)) S->fx[b - 1].used = 0;
}
F(jint, AudioObject_1getEffectTypeForHandle, P(a), jlong b) { return fx(S, b - 1) ? fx(S, b - 1)->type : -1; }
F(jint, AudioObject_1setEffectType, P(a), jlong b, jint c) { return fx(S, b - 1) ? fx(S, b - 1)->type = c, OK : ERR_NOT_FOUND; }
F(jint, AudioObject_1bypassEffect, P(a), jlong b, jboolean c) { return fx_bypass(fx(S, b - 1), c); }
F(jboolean, AudioObject_1isEffectBypassed, P(a), jlong b) { return fx(S, b - 1) && fx(S, b - 1)->bypass; }
F(jint, AudioObject_1setEffectParam, P(a), jlong b, jint c, jfloat d) { return fx_set(fx(S, b - 1), c, d); }
F(jfloat, AudioObject_1getEffectParam, P(a), jlong b, jint c) { return fx_get(fx(S, b - 1), c); }
F(jlong, AudioObject_1getNumberOfEffects, P(a)) {
  int n = 0;
  for (int i = 0; i < 8; i++) n += S->fx[i].used;
  return n;
}
/* The handle of the effect at index b among those that exist, 0 for none. */
F(jlong, AudioObject_1getEffect, P(a), jlong b) {
  for (int i = 0; i < 8; i++)
    if (S->fx[i].used && !b--) return i + 1;
  return 0;
}
