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
#endif
