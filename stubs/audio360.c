/* Plain stand-in for the native spatial audio engine that Audio360JNI loads (it can't be had here):
 * the core, libAudio360.so, with the structs' defaults, vector and quaternion maths. */
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include "audio360.h"

#define RAD ((float)M_PI / 180.f)

AudioSettings AudioSettings_default = {48000.f, 1024, 0, ""};
NetworkSettings NetworkSettings_default = {65536, 0, 0};
MemorySettings MemorySettings_default = {8, 4, 4096, 32, 1, NULL};
EngineInitSettings EngineInitSettings_default = {{48000.f, 1024, 0, ""}, {8, 4, 4096, 32, 1, NULL}, {0}, {1}, {0, 0, 1}};
const AudioAssetHandle InvalidAudioAssetHandle = {uninitializedHandle, uninitializedHandle};

int getNumChannelsForMap(int map) {
  static const int channels[] = {1, 2, 4, 9, 16};
  return map >= 0 && map < 5 ? channels[map] : 0;
}

TBVector vec(float x, float y, float z) { return (TBVector){x, y, z}; }
TBVector v_add(TBVector a, TBVector b) { return vec(a.x + b.x, a.y + b.y, a.z + b.z); }
TBVector v_scale(TBVector a, float s) { return vec(a.x * s, a.y * s, a.z * s); }
TBVector v_cross(TBVector a, TBVector b) { return vec(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x); }
float v_dot(TBVector a, TBVector b) { return a.x * b.x + a.y * b.y + a.z * b.z; }
float v_mag(TBVector a) { return sqrtf(v_dot(a, a)); }

TBVector v_norm(TBVector a) {
  float m = v_mag(a);
  return m > 0 ? v_scale(a, 1 / m) : a;
}

float v_angle(TBVector a, TBVector b) {
  float c = v_dot(a, b) / (v_mag(a) * v_mag(b));
  return acosf(fmaxf(-1, fminf(1, c))) / RAD;
}

TBVector v_azi_ele(float azi, float ele, float dist) {
  azi *= RAD, ele *= RAD;
  return vec(sinf(azi) * cosf(ele) * dist, sinf(ele) * dist, cosf(azi) * cosf(ele) * dist);
}

TBQuat quat(float x, float y, float z, float w) { return (TBQuat){x, y, z, w}; }

TBQuat q_mul(TBQuat a, TBQuat b) {
  return quat(a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y, a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
              a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w, a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
}

TBQuat q_norm(TBQuat q) {
  float m = sqrtf(q.x * q.x + q.y * q.y + q.z * q.z + q.w * q.w);
  return m > 0 ? quat(q.x / m, q.y / m, q.z / m, q.w / m) : q;
}

TBQuat q_invert(TBQuat q) {
  float n = q.x * q.x + q.y * q.y + q.z * q.z + q.w * q.w;
  return n > 0 ? quat(-q.x / n, -q.y / n, -q.z / n, q.w / n) : q;
}

/* Yaw about y, then pitch about x, then roll about z, in degrees. */
TBQuat q_euler(float yaw, float pitch, float roll) {
  yaw *= RAD / 2, pitch *= RAD / 2, roll *= RAD / 2;
  return q_mul(q_mul(quat(0, sinf(yaw), 0, cosf(yaw)), quat(sinf(pitch), 0, 0, cosf(pitch))),
               quat(0, 0, sinf(roll), cosf(roll)));
}

static void q_to_matrix(TBQuat q, float m[9]) {
  float x = q.x, y = q.y, z = q.z, w = q.w;
  m[0] = 1 - 2 * (y * y + z * z), m[1] = 2 * (x * y - z * w), m[2] = 2 * (x * z + y * w);
  m[3] = 2 * (x * y + z * w), m[4] = 1 - 2 * (x * x + z * z), m[5] = 2 * (y * z - x * w);
  m[6] = 2 * (x * z - y * w), m[7] = 2 * (y * z + x * w), m[8] = 1 - 2 * (x * x + y * y);
}

TBVector q_to_euler(TBQuat q) {
  float m[9];
  q_to_matrix(q_norm(q), m);
  return vec(atan2f(m[2], m[8]) / RAD, asinf(fmaxf(-1, fminf(1, -m[5]))) / RAD, atan2f(m[3], m[4]) / RAD);
}

TBVector q_rotate(TBQuat q, TBVector v) {
  float m[9];
  q_to_matrix(q_norm(q), m);
  return vec(m[0] * v.x + m[1] * v.y + m[2] * v.z, m[3] * v.x + m[4] * v.y + m[5] * v.z,
             m[6] * v.x + m[7] * v.y + m[8] * v.z);
}

TBQuat q_from_to(TBVector from, TBVector to) {
  TBVector a = v_cross(from, to);
  float w = v_mag(from) * v_mag(to) + v_dot(from, to);
  if (w < 1e-6f * v_mag(from) * v_mag(to)) { /* opposite: half a turn about any perpendicular axis */
    a = v_cross(from, fabsf(from.x) < 0.9f ? vec(1, 0, 0) : vec(0, 1, 0));
    w = 0;
  }
  return q_norm(quat(a.x, a.y, a.z, w));
}

/* Row-major rotation matrix to quaternion. */
TBQuat q_matrix(const float m[9]) {
  float t = m[0] + m[4] + m[8], s;
  if (t > 0) {
    s = sqrtf(t + 1) * 2;
    return q_norm(quat((m[7] - m[5]) / s, (m[2] - m[6]) / s, (m[3] - m[1]) / s, s / 4));
  }
  if (m[0] > m[4] && m[0] > m[8]) {
    s = sqrtf(1 + m[0] - m[4] - m[8]) * 2;
    return q_norm(quat(s / 4, (m[1] + m[3]) / s, (m[2] + m[6]) / s, (m[7] - m[5]) / s));
  }
  if (m[4] > m[8]) {
    s = sqrtf(1 + m[4] - m[0] - m[8]) * 2;
    return q_norm(quat((m[1] + m[3]) / s, s / 4, (m[5] + m[7]) / s, (m[2] - m[6]) / s));
  }
  s = sqrtf(1 + m[8] - m[0] - m[4]) * 2;
  return q_norm(quat((m[2] + m[6]) / s, (m[5] + m[7]) / s, s / 4, (m[3] - m[1]) / s));
}

TBQuat q_forward_up(TBVector forward, TBVector up) {
  TBVector z = v_norm(forward), x = v_norm(v_cross(up, z)), y = v_cross(z, x);
  float m[9] = {x.x, y.x, z.x, x.y, y.y, z.y, x.z, y.z, z.z};
  return q_matrix(m);
}

TBQuat q_random(void) {
  float u = rand() / (float)RAND_MAX, v = rand() / (float)RAND_MAX * 2 * (float)M_PI,
        w = rand() / (float)RAND_MAX * 2 * (float)M_PI;
  return quat(sqrtf(1 - u) * sinf(v), sqrtf(1 - u) * cosf(v), sqrtf(u) * sinf(w), sqrtf(u) * cosf(w));
}
