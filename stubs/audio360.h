/* Plain stand-in for the native spatial audio engine that Audio360JNI loads (it can't be had here):
 * the structs and calls of its core, libAudio360.so, that its JNI bridge, libAudio360-JNI.so, uses.
 * It keeps state and computes results from its input; it does not spatialise. */
#ifndef AUDIO360_H
#define AUDIO360_H
#include <stdint.h>
#include <stdio.h>

#define kMaxStrSize 256
#define IOSTREAM_OPERATION_FAIL ((int64_t)-1)
#define uninitializedHandle 0xFFFFFFFFu
enum { OK, ERR_ARG, ERR_NOT_FOUND, ERR_POOL, ERR_IO };
enum { STOPPED, PLAYING, PAUSED };
enum { EV_PLAY_STATE, EV_END, EV_LOOPED };
enum { SRC_FILE, SRC_QUEUE, SRC_OBJECT };

typedef struct { float x, y, z; } TBVector;
typedef struct { float x, y, z, w; } TBQuat;
typedef struct {
  uint32_t audioCallbackTimeMicroSec, decoderThreadTimeMicroSec, numActiveAudioObjects, numAudioObjectsPlaying,
      numActiveSpatDecoderFiles, numSpatDecoderFilesPlaying, numActiveSpatDecoderQueues, numSpatDecoderQueuesPlaying;
} EngineStatistics;
typedef struct { float minimumDistance, maximumDistance, factor; uint8_t maxDistanceMute; } AttenuationProps;
typedef struct { float effectLevel, coneArea; } DirectionalProps;
typedef struct { int64_t offsetInBytes, lengthInBytes; } AssetDescriptor;
typedef struct { float sampleRate; int bufferSize, deviceType; char customAudioDeviceName[kMaxStrSize]; } AudioSettings;
typedef struct { uint32_t streamingBufferSizeBytes, maxDownloadSpeedBytes; uint8_t printDebugInfo; } NetworkSettings;
struct AudioAssetManager;
typedef struct {
  int spatDecoderQueuePoolSize, spatDecoderFilePoolSize, spatQueueSizePerChannel, audioObjectPoolSize;
  uint32_t speakersVirtualizersPoolSize;
  struct AudioAssetManager *audioAssetManager;
} MemorySettings;
typedef struct { uint8_t useAndroidFastPath; } PlatformSettings;
typedef struct { int ambisonicRenderer; uint8_t useFba; int16_t fbaNumThreads; } Experimental;
typedef struct { uint8_t useDecoderThread; } ThreadSettings;
typedef struct {
  AudioSettings audioSettings;
  MemorySettings memorySettings;
  PlatformSettings platformSettings;
  ThreadSettings threads;
  Experimental experimental;
} EngineInitSettings;
typedef struct { float integrated, shortTerm, momentary, truePeak; } LoudnessStatistics;
typedef struct { uint32_t index, id; } AudioAssetHandle;

extern AudioSettings AudioSettings_default;
extern NetworkSettings NetworkSettings_default;
extern MemorySettings MemorySettings_default;
extern EngineInitSettings EngineInitSettings_default;
extern const AudioAssetHandle InvalidAudioAssetHandle;
int getNumChannelsForMap(int map);

/* A file (start..start+size of it) or memory (size bytes at mem, used of them holding data) stream. */
typedef struct IOStream { FILE *f; uint8_t *mem; int64_t start, size, used, pos; int pushed, write; } IOStream;
IOStream *ios_file(const char *path, int mode, const AssetDescriptor *d);
IOStream *ios_mem(void *mem, int64_t size, int64_t used);
int64_t ios_read(IOStream *s, void *buf, int64_t n);
int64_t ios_write(IOStream *s, const void *buf, int64_t n);
int ios_seek(IOStream *s, int64_t offset, int whence);
void ios_free(IOStream *s);

typedef struct AudioResampler { int ch, quality, has; float in, out; double ratio, t; float last[16]; } AudioResampler;
AudioResampler *rs_new(int ch, float in, float out, int quality);
int64_t rs_process(AudioResampler *r, const float *in, int64_t n, float *out, int64_t max, int end);

/* PCM WAV, 16-bit integer or 32-bit float; frames of ch samples from byte data, pos in output frames. */
typedef struct AudioFormatDecoder {
  IOStream *s;
  int own, ch, bits, err;
  float rate, outRate;
  int64_t data, frames, outFrames, pos;
} AudioFormatDecoder;
AudioFormatDecoder *dec_new(IOStream *s, int own, int format, float outRate);
AudioFormatDecoder *dec_open(const char *path, const AssetDescriptor *d, int format, float outRate);
int64_t dec_decode(AudioFormatDecoder *d, float *out, int64_t n);
void dec_free(AudioFormatDecoder *d);

typedef struct AudioFormatEncoder {
  IOStream *s;
  int ch, quality;
  float in, out;
  int64_t max, bytes;
  AudioResampler *rs;
} AudioFormatEncoder;
AudioFormatEncoder *enc_new(IOStream *s, int format, float in, float out, int64_t max, int ch, int quality);
int64_t enc_encode(AudioFormatEncoder *e, const float *buf, int64_t n, int end);
int enc_bits(int format, int quality, int *bits);

typedef struct { char name[kMaxStrSize]; AssetDescriptor d; uint8_t *data; int64_t size; int mode; uint32_t id; } Asset;
typedef struct AudioAssetManager { Asset a[32]; uint32_t ids; } AudioAssetManager;
int am_load(AudioAssetManager *m, AudioAssetHandle *h, const char *name, const AssetDescriptor *d, int mode);
Asset *am_get(AudioAssetManager *m, const AudioAssetHandle *h);
Asset *am_find(AudioAssetManager *m, const char *name);
IOStream *am_stream(Asset *a);
void am_unload(Asset *a);
void am_free(AudioAssetManager *m);

TBVector vec(float x, float y, float z);
TBVector v_add(TBVector a, TBVector b);
TBVector v_scale(TBVector a, float s);
TBVector v_cross(TBVector a, TBVector b);
float v_dot(TBVector a, TBVector b);
float v_mag(TBVector a);
TBVector v_norm(TBVector a);
float v_angle(TBVector a, TBVector b);
TBVector v_azi_ele(float azi, float ele, float dist);
TBQuat quat(float x, float y, float z, float w);
TBQuat q_mul(TBQuat a, TBQuat b);
TBQuat q_norm(TBQuat q);
TBQuat q_invert(TBQuat q);
TBQuat q_euler(float yaw, float pitch, float roll);
TBVector q_to_euler(TBQuat q);
TBVector q_rotate(TBQuat q, TBVector v);
TBQuat q_from_to(TBVector from, TBVector to);
TBQuat q_matrix(const float m[9]);
TBQuat q_forward_up(TBVector forward, TBVector up);
TBQuat q_random(void);

/* An effect insert (by slot) of a file or queue, or an effect (handle = slot + 1) of an audio object. */
typedef struct { float p[8]; int type, bypass, used; } Effect;
/* One source struct for spatial decoder files, spatial decoder queues and audio objects. */
typedef struct Src {
  struct Src *next;
  struct AudioEngine *e;
  int kind, state, pending, loop, ch, map, sync, eos, nsched;
  float vol, target, step, fade, fadeStep;
  TBVector pos;
  TBQuat rot;
  AudioFormatDecoder *dec, *dec2;
  double clock, freewheel, resync;
  float *q;
  int64_t qcap, qlen, qhead, bus;
  uint64_t dequeued;
  struct Sched { double at; int state; float fade; } sched[8];
  void *listener;
  int focus, focusFollow, revBypass, spat, ranking, spatType, attMode, dirOn;
  float offFocus, focusWidth, revLevel, pitch;
  TBQuat focusQ;
  AttenuationProps att;
  DirectionalProps dir;
  Effect fx[8];
} Src;
/* A bus of the engine's graph; out is the bus it feeds, -1 for none. The master bus is handle 0. */
typedef struct { int64_t h, out; float gain; char name[kMaxStrSize]; } Bus;
typedef struct AudioEngine {
  EngineInitSettings set;
  void *assets;
  AudioAssetManager *am;
  int started, binaural, tracking, mute, revBypass, tone, loud, inMix, nbus, nev;
  int64_t outBufs, dsp;
  TBVector lpos;
  TBQuat lrot;
  float lscale, master, revWet, revRoom, revDamp, revWidth, toneFreq, toneGain, inGain, *ring;
  double sumShort, sumAll;
  int64_t nring, nall;
  LoudnessStatistics loudness;
  uint32_t callbackTime;
  Src *srcs;
  Bus bus[32];
  AudioFormatDecoder *in;
  void (*cb)(float *samples, size_t numSamples, size_t numChannels, void *userData);
  void *userData;
  struct { void *listener; int ev; } evq[256];
  void *listener;
} AudioEngine;
AudioEngine *eng_new(const EngineInitSettings *set, void *assets);
void eng_free(AudioEngine *e);
int eng_mix(AudioEngine *e, float *out, int n, int ch);
void eng_event(AudioEngine *e, void *listener, int ev);
void eng_loudness(AudioEngine *e, int on);
Bus *bus_find(AudioEngine *e, int64_t h);
Src *src_new(AudioEngine *e, int kind, int map, int sizePerChannel);
void src_free(Src *s);
int src_open(Src *s, IOStream *a, IOStream *b, int own, const char *path, const AssetDescriptor *d, int map);
void src_close(Src *s);
int src_transport(Src *s, int state, float fadeMs);
void src_volume(Src *s, float vol, float rampMs, int force);
void src_seek(Src *s, int64_t frame);
#endif
