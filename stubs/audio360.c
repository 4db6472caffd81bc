/* Plain stand-in for the native spatial audio engine that Audio360JNI loads (it can't be had here):
 * the core, libAudio360.so, with the structs' defaults, vector and quaternion maths, IO streams, WAV,
 * the asset manager, and the engine with its players and mix. */
#include <math.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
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

IOStream *ios_file(const char *path, int mode, const AssetDescriptor *d) {
  FILE *f = fopen(path, mode ? "wb" : "rb");
  if (!f) return NULL;
  IOStream *s = calloc(1, sizeof *s);
  s->f = f, s->write = mode, s->pushed = -1;
  if (!mode) {
    fseek(f, 0, SEEK_END);
    s->start = d ? d->offsetInBytes : 0;
    s->size = s->used = d && d->lengthInBytes ? d->lengthInBytes : ftell(f) - s->start;
  }
  return s;
}

IOStream *ios_mem(void *mem, int64_t size, int64_t used) {
  IOStream *s = calloc(1, sizeof *s);
  s->mem = mem, s->size = size, s->used = used, s->pushed = -1;
  return s;
}

int64_t ios_read(IOStream *s, void *buf, int64_t n) {
  if (s->write) return IOSTREAM_OPERATION_FAIL;
  int64_t k = 0;
  if (s->pushed >= 0 && n > 0) *(uint8_t *)buf = s->pushed, s->pushed = -1, k = 1;
  int64_t m = n - k < s->used - s->pos ? n - k : s->used - s->pos;
  if (m <= 0) return k;
  if (s->mem) memcpy((uint8_t *)buf + k, s->mem + s->pos, m);
  else if (fseek(s->f, s->start + s->pos, SEEK_SET) || (int64_t)fread((uint8_t *)buf + k, 1, m, s->f) != m)
    return IOSTREAM_OPERATION_FAIL;
  s->pos += m;
  return k + m;
}

int64_t ios_write(IOStream *s, const void *buf, int64_t n) {
  int64_t m = s->mem ? (n < s->size - s->pos ? n : s->size - s->pos) : n;
  if ((s->f && !s->write) || (n > 0 && m <= 0)) return IOSTREAM_OPERATION_FAIL;
  if (s->mem) memcpy(s->mem + s->pos, buf, m);
  else if (fseek(s->f, s->pos, SEEK_SET) || (int64_t)fwrite(buf, 1, m, s->f) != m) return IOSTREAM_OPERATION_FAIL;
  s->pos += m;
  if (s->pos > s->used) s->used = s->pos;
  return m;
}

int ios_seek(IOStream *s, int64_t offset, int whence) {
  int64_t p = offset + (whence == 1 ? s->pos : whence == 2 ? s->used : 0);
  if (p < 0) return 0;
  s->pos = p, s->pushed = -1;
  return 1;
}

void ios_free(IOStream *s) {
  if (s && s->f) fclose(s->f);
  free(s);
}

AudioResampler *rs_new(int ch, float in, float out, int quality) {
  AudioResampler *r = calloc(1, sizeof *r);
  *r = (AudioResampler){ch, quality, 0, in, out, out / in};
  return r;
}

/* Linear interpolation per channel between the last frame of the previous call and this call's frames. */
int64_t rs_process(AudioResampler *r, const float *in, int64_t n, float *out, int64_t max, int end) {
  int64_t frames = n / r->ch, len = frames + r->has, k = 0;
#define AT(i, c) ((i) < r->has ? r->last[c] : in[((i) - r->has) * r->ch + (c)])
  for (int64_t i; k + r->ch <= max && ((i = (int64_t)r->t) + 1 < len || (end && i < len)); r->t += 1 / r->ratio)
    for (int c = 0; c < r->ch; c++) {
      float a = AT(i, c), b = i + 1 < len ? AT(i + 1, c) : a;
      out[k++] = a + (float)(r->t - i) * (b - a);
    }
  if (frames > 0) {
    for (int c = 0; c < r->ch; c++) r->last[c] = in[(frames - 1) * r->ch + c];
    r->t -= len - 1, r->has = 1;
  }
#undef AT
  return k;
}

static uint32_t le(const uint8_t *b, int n) { return n == 2 ? b[0] | b[1] << 8 : b[0] | b[1] << 8 | b[2] << 16 | (uint32_t)b[3] << 24; }

AudioFormatDecoder *dec_new(IOStream *s, int own, int format, float outRate) {
  uint8_t b[16];
  int tag = 0, ok = format == 0 && ios_read(s, b, 12) == 12 && !memcmp(b, "RIFF", 4) && !memcmp(b + 8, "WAVE", 4);
  AudioFormatDecoder *d = calloc(1, sizeof *d);
  while (ok && ios_read(s, b, 8) == 8) {
    uint32_t size = le(b + 4, 4);
    if (!memcmp(b, "data", 4)) {
      if (d->ch && d->bits) d->data = s->pos, d->frames = size / (d->ch * d->bits / 8);
      break;
    }
    if (!memcmp(b, "fmt ", 4) && size >= 16 && ios_read(s, b, 16) == 16)
      tag = le(b, 2), d->ch = le(b + 2, 2), d->rate = le(b + 4, 4), d->bits = le(b + 14, 2), size -= 16;
    ios_seek(s, size + (size & 1), 1);
  }
  if (!d->data || !d->ch || d->ch > 16 || !((tag == 1 && d->bits == 16) || (tag == 3 && d->bits == 32))) {
    if (own) ios_free(s);
    free(d);
    return NULL;
  }
  d->s = s, d->own = own, d->outRate = outRate > 0 ? outRate : d->rate;
  d->outFrames = (int64_t)((double)d->frames * d->outRate / d->rate);
  return d;
}

AudioFormatDecoder *dec_open(const char *path, const AssetDescriptor *d, int format, float outRate) {
  IOStream *s = ios_file(path, 0, d);
  return s ? dec_new(s, 1, format, outRate) : NULL;
}

/* Reads up to n input frames from frame into out as floats, converting in place. */
static int64_t dec_frames(AudioFormatDecoder *d, int64_t frame, float *out, int64_t n) {
  int bytes = d->bits / 8;
  if (n > d->frames - frame) n = d->frames - frame;
  if (n <= 0) return 0;
  ios_seek(d->s, d->data + frame * d->ch * bytes, 0);
  int64_t got = ios_read(d->s, out, n * d->ch * bytes);
  if (got < 0) return d->err = 1, 0;
  got /= bytes;
  if (bytes == 2)
    for (int64_t i = got - 1; i >= 0; i--) out[i] = ((int16_t *)out)[i] / 32768.f;
  return got / d->ch;
}

/* Reads at once the input frames under the output frames asked for, and interpolates between them. */
int64_t dec_decode(AudioFormatDecoder *d, float *out, int64_t n) {
  int64_t k = 0, frames = n / d->ch < d->outFrames - d->pos ? n / d->ch : d->outFrames - d->pos;
  if (d->outRate == d->rate || frames <= 0) {
    k = dec_frames(d, d->pos, out, frames);
    d->pos += k;
    return k * d->ch;
  }
  int64_t first = (int64_t)(d->pos * (double)d->rate / d->outRate),
          len = (int64_t)((d->pos + frames - 1) * (double)d->rate / d->outRate) - first + 2;
  float *in = malloc(len * d->ch * sizeof *in);
  int64_t got = dec_frames(d, first, in, len);
  for (; k < frames; k++, d->pos++) {
    double t = d->pos * (double)d->rate / d->outRate;
    int64_t i = (int64_t)t - first;
    for (int c = 0; c < d->ch; c++)
      out[k * d->ch + c] = in[i * d->ch + c] + (i + 1 < got ? (float)(t - (int64_t)t) * (in[(i + 1) * d->ch + c] - in[i * d->ch + c]) : 0);
  }
  free(in);
  return k * d->ch;
}

void dec_free(AudioFormatDecoder *d) {
  if (d && d->own) ios_free(d->s);
  free(d);
}

int enc_bits(int format, int quality, int *bits) {
  if (format || quality < 0 || quality > 1) return ERR_ARG;
  *bits = quality ? 32 : 16;
  return OK;
}

static void enc_header(AudioFormatEncoder *e) {
  int bits;
  enc_bits(0, e->quality, &bits);
  uint32_t h[11] = {0x46464952, 36 + e->bytes, 0x45564157, 0x20746d66, 16, (e->quality ? 3 : 1) | e->ch << 16,
                    e->out, e->out * e->ch * bits / 8, e->ch * bits / 8 | bits << 16, 0x61746164, e->bytes};
  ios_write(e->s, h, sizeof h);
}

AudioFormatEncoder *enc_new(IOStream *s, int format, float in, float out, int64_t max, int ch, int quality) {
  int bits;
  if (enc_bits(format, quality, &bits) || ch < 1 || ch > 16) return NULL;
  AudioFormatEncoder *e = calloc(1, sizeof *e);
  *e = (AudioFormatEncoder){s, ch, quality, in, out, max, 0, in != out ? rs_new(ch, in, out, 0) : NULL};
  enc_header(e);
  return e;
}

/* Writes n samples, resampled when the rates differ; the call that ends the stream finishes the header. */
int64_t enc_encode(AudioFormatEncoder *e, const float *buf, int64_t n, int end) {
  int64_t m = e->rs ? (int64_t)(n * e->rs->ratio) + 2 * e->ch : n;
  float *f = malloc(m * sizeof *f + 1);
  m = e->rs ? rs_process(e->rs, buf, n, f, m, end) : (memcpy(f, buf, n * sizeof *f), n);
  if (!e->quality)
    for (int64_t i = 0; i < m; i++) ((int16_t *)f)[i] = (int16_t)(fmaxf(-1, fminf(1, f[i])) * 32767);
  int64_t w = ios_write(e->s, f, m * (e->quality ? 4 : 2));
  free(f);
  if (w < 0) return IOSTREAM_OPERATION_FAIL;
  e->bytes += w;
  if (end) {
    int64_t pos = e->s->pos;
    ios_seek(e->s, 0, 0);
    enc_header(e);
    ios_seek(e->s, pos, 0);
  }
  return n;
}

int am_load(AudioAssetManager *m, AudioAssetHandle *h, const char *name, const AssetDescriptor *d, int mode) {
  int i = 0;
  while (i < 32 && m->a[i].id) i++;
  if (i == 32) return ERR_POOL;
  if (mode < 0 || mode > 1) return ERR_ARG;
  IOStream *s = ios_file(name, 0, d);
  if (!s) return ERR_NOT_FOUND;
  Asset *a = &m->a[i];
  *a = (Asset){"", d ? *d : (AssetDescriptor){0, 0}, NULL, 0, mode, ++m->ids};
  snprintf(a->name, kMaxStrSize, "%s", name);
  if (!mode) ios_read(s, a->data = malloc(s->used + 1), a->size = s->used);
  ios_free(s);
  *h = (AudioAssetHandle){i, a->id};
  return OK;
}

Asset *am_get(AudioAssetManager *m, const AudioAssetHandle *h) {
  return h->index < 32 && h->id && m->a[h->index].id == h->id ? &m->a[h->index] : NULL;
}

Asset *am_find(AudioAssetManager *m, const char *name) {
  for (int i = 0; i < 32; i++)
    if (m->a[i].id && !strcmp(m->a[i].name, name)) return &m->a[i];
  return NULL;
}

IOStream *am_stream(Asset *a) { return a->mode ? ios_file(a->name, 0, &a->d) : ios_mem(a->data, a->size, a->size); }

void am_unload(Asset *a) {
  free(a->data);
  memset(a, 0, sizeof *a);
}

void am_free(AudioAssetManager *m) {
  for (int i = 0; i < 32; i++) free(m->a[i].data);
  free(m);
}

AudioEngine *eng_new(const EngineInitSettings *set, void *assets) {
  if (set->audioSettings.sampleRate <= 0 || set->audioSettings.bufferSize <= 0) return NULL;
  AudioEngine *e = calloc(1, sizeof *e);
  e->set = *set, e->assets = assets, e->binaural = 1, e->outBufs = 2, e->lrot = quat(0, 0, 0, 1), e->lscale = 1;
  e->master = 1, e->revWet = e->revRoom = e->revDamp = 0.5f, e->revWidth = 1, e->toneFreq = 440, e->toneGain = 0.5f;
  e->am = set->memorySettings.audioAssetManager ? set->memorySettings.audioAssetManager : calloc(1, sizeof(AudioAssetManager));
  e->nbus = 1, e->bus[0] = (Bus){0, -1, 1, "master"};
  return e;
}

void eng_free(AudioEngine *e) {
  while (e->srcs) src_free(e->srcs);
  if (e->am != e->set.memorySettings.audioAssetManager) am_free(e->am);
  dec_free(e->in);
  free(e->ring);
  free(e);
}

void eng_event(AudioEngine *e, void *listener, int ev) {
  if (e->nev < 256) e->evq[e->nev].listener = listener, e->evq[e->nev++].ev = ev;
}

void eng_loudness(AudioEngine *e, int on) {
  e->loud = on, e->nring = (int64_t)(3 * e->set.audioSettings.sampleRate);
  free(e->ring);
  e->ring = on ? calloc(e->nring, sizeof(float)) : NULL;
  e->sumShort = e->sumAll = 0, e->nall = 0, e->loudness = (LoudnessStatistics){0};
}

Bus *bus_find(AudioEngine *e, int64_t h) {
  for (int i = 0; i < e->nbus; i++)
    if (e->bus[i].h == h) return &e->bus[i];
  return NULL;
}

/* The product of the gains from bus h to the master bus; 0 when the chain doesn't reach it. */
static float bus_gain(AudioEngine *e, int64_t h) {
  float g = 1;
  for (Bus *b; (b = bus_find(e, h)); h = b->out)
    if (g *= b->gain, !h) return g;
  return 0;
}

/* A file's or queue's channel map is an object's spatialisation type. */
Src *src_new(AudioEngine *e, int kind, int map, int sizePerChannel) {
  int n = 0, pool[] = {e->set.memorySettings.spatDecoderFilePoolSize, e->set.memorySettings.spatDecoderQueuePoolSize,
                       e->set.memorySettings.audioObjectPoolSize};
  for (Src *s = e->srcs; s; s = s->next) n += s->kind == kind;
  if (n >= pool[kind] || (kind == SRC_QUEUE && !getNumChannelsForMap(map))) return NULL;
  Src *s = calloc(1, sizeof *s);
  s->next = e->srcs, s->e = e, s->kind = kind, s->pending = -1, s->map = map, s->ch = getNumChannelsForMap(map);
  s->vol = s->target = s->fade = s->revLevel = s->pitch = s->spat = 1, s->resync = 100, s->freewheel = 1000;
  s->rot = s->focusQ = quat(0, 0, 0, 1), s->focusWidth = 90, s->att = (AttenuationProps){1, 1000, 1, 0};
  s->dir = (DirectionalProps){0, 90}, s->spatType = map;
  if (kind == SRC_QUEUE) s->q = calloc((s->qcap = (int64_t)sizePerChannel * s->ch) + 1, sizeof(float));
  return e->srcs = s;
}

void src_seek(Src *s, int64_t frame) {
  if (s->dec) s->dec->pos = frame < 0 ? 0 : frame < s->dec->outFrames ? frame : s->dec->outFrames;
  if (s->dec2) s->dec2->pos = s->dec->pos;
}

static void src_state(Src *s, int state) {
  if (s->state != state) s->state = state, eng_event(s->e, s->listener, EV_PLAY_STATE);
  if (state == STOPPED) src_seek(s, 0);
}

void src_close(Src *s) {
  if (s->kind != SRC_QUEUE) src_state(s, STOPPED);
  dec_free(s->dec), dec_free(s->dec2);
  s->dec = s->dec2 = NULL;
}

void src_free(Src *s) {
  Src **p = &s->e->srcs;
  while (*p != s) p = &(*p)->next;
  *p = s->next;
  src_close(s);
  free(s->q);
  free(s);
}

/* Opens a path (from the asset manager when it holds that name) or streams; a map >= 0 must match. */
int src_open(Src *s, IOStream *a, IOStream *b, int own, const char *path, const AssetDescriptor *d, int map) {
  src_close(s);
  if (path) {
    Asset *asset = am_find(s->e->am, path);
    a = asset ? am_stream(asset) : ios_file(path, 0, d), own = 1;
  }
  if (!a) return ERR_NOT_FOUND;
  s->dec = dec_new(a, own, 0, s->e->set.audioSettings.sampleRate);
  s->dec2 = b ? dec_new(b, own, 0, s->e->set.audioSettings.sampleRate) : NULL;
  if (!s->dec || (b && !s->dec2) || (map >= 0 && getNumChannelsForMap(map) != s->dec->ch)) return src_close(s), ERR_ARG;
  s->ch = s->dec->ch;
  return OK;
}

/* Play, pause or stop, at once or with a fade of fadeMs; a fade out changes the state when it ends. */
int src_transport(Src *s, int state, float fadeMs) {
  if (s->kind != SRC_QUEUE && !s->dec) return ERR_NOT_FOUND;
  float frames = fadeMs * s->e->set.audioSettings.sampleRate / 1000;
  s->pending = -1, s->fadeStep = 0;
  if (state == PLAYING) s->fade = frames > 0 ? 0 : 1, s->fadeStep = frames > 0 ? 1 / frames : 0;
  else if (frames > 0 && s->state == PLAYING) return s->pending = state, s->fadeStep = -s->fade / frames, OK;
  src_state(s, state);
  return OK;
}

void src_volume(Src *s, float vol, float rampMs, int force) {
  float frames = rampMs * s->e->set.audioSettings.sampleRate / 1000;
  s->target = vol, s->step = 0;
  if (force || frames <= 0) s->vol = vol;
  else s->step = (vol - s->vol) / frames;
}

/* Fills buf with up to frames frames of the source; at its end a source loops or stops. */
static void src_pull(Src *s, float *buf, int64_t frames) {
  int64_t k = 0;
  if (s->kind == SRC_QUEUE) {
    for (; k < frames && s->qlen >= s->ch; k++)
      for (int c = 0; c < s->ch; c++, s->qlen--) buf[k * s->ch + c] = s->q[s->qhead], s->qhead = (s->qhead + 1) % s->qcap;
    s->dequeued += k;
    if (k < frames && s->eos) src_state(s, STOPPED), eng_event(s->e, s->listener, EV_END);
    return;
  }
  while (k < frames) {
    int64_t got = dec_decode(s->dec, buf + k * s->ch, (frames - k) * s->ch) / s->ch;
    if (s->dec2) {
      float *two = calloc(got * s->dec2->ch + 1, sizeof(float));
      dec_decode(s->dec2, two, got * s->dec2->ch);
      for (int64_t i = 0; i < got * s->ch; i++) buf[k * s->ch + i] += two[i / s->ch * s->dec2->ch + i % s->ch % s->dec2->ch];
      free(two);
    }
    k += got;
    if (s->dec->pos < s->dec->outFrames) continue;
    if (!s->loop || !s->dec->outFrames) {
      src_state(s, STOPPED), eng_event(s->e, s->listener, EV_END);
      return;
    }
    src_seek(s, 0), eng_event(s->e, s->listener, EV_LOOPED);
  }
}

static float db(double meanSquare) { return 10 * log10f((float)meanSquare + 1e-12f); }

int eng_mix(AudioEngine *e, float *out, int n, int ch) {
  if (!e->started) return ERR_NOT_FOUND;
  if (ch < 1 || n < 0) return ERR_ARG;
  struct timespec t0, t1;
  clock_gettime(CLOCK_MONOTONIC, &t0);
  float rate = e->set.audioSettings.sampleRate, *buf;
  int64_t frames = n / ch;
  memset(out, 0, n * sizeof *out);
  for (Src *s = e->srcs; s; s = s->next) {
    for (int i = 0; i < s->nsched; i++)
      if (s->sched[i].at <= e->dsp * 1000.0 / rate)
        src_transport(s, s->sched[i].state, s->sched[i].fade), s->sched[i--] = s->sched[--s->nsched];
    if (s->state != PLAYING) continue;
    float g = bus_gain(e, s->kind == SRC_OBJECT ? s->bus : 0);
    src_pull(s, buf = calloc(frames * s->ch + 1, sizeof *buf), frames);
    for (int64_t f = 0; f < frames; f++) {
      for (int c = 0; c < ch; c++) out[f * ch + c] += buf[f * s->ch + c % s->ch] * s->vol * s->fade * g;
      s->vol += s->step;
      if ((s->step > 0 && s->vol >= s->target) || (s->step < 0 && s->vol <= s->target)) s->vol = s->target, s->step = 0;
      s->fade = fmaxf(0, fminf(1, s->fade + s->fadeStep));
    }
    if (s->pending >= 0 && s->fade <= 0) src_state(s, s->pending), s->pending = -1;
    free(buf);
  }
  for (int64_t f = 0; e->tone && f < frames; f++)
    for (int c = 0; c < ch; c++) out[f * ch + c] += e->toneGain * sinf(2 * (float)M_PI * e->toneFreq * ((e->dsp + f) / rate));
  if (e->in && e->inMix) {
    int ich = e->in->ch;
    dec_decode(e->in, buf = calloc(frames * ich + 1, sizeof *buf), frames * ich);
    if (e->cb) e->cb(buf, frames * ich, ich, e->userData);
    for (int64_t i = 0; i < frames * ch; i++) out[i] += buf[i / ch * ich + i % ch % ich] * e->inGain;
    free(buf);
  }
  double block = 0;
  for (int64_t f = 0; f < frames; f++) {
    double power = 0;
    for (int c = 0; c < ch; c++) {
      float *x = &out[f * ch + c];
      *x *= e->mute ? 0 : e->master;
      power += *x * *x / ch;
      if (e->loud && fabsf(*x) > e->loudness.truePeak) e->loudness.truePeak = fabsf(*x);
    }
    if (!e->loud) continue;
    float *slot = &e->ring[e->nall++ % e->nring];
    block += power, e->sumAll += power, e->sumShort += power - *slot, *slot = power;
  }
  if (e->loud && frames) {
    e->loudness.momentary = db(block / frames), e->loudness.integrated = db(e->sumAll / e->nall);
    e->loudness.shortTerm = db(e->sumShort / (e->nall < e->nring ? e->nall : e->nring));
  }
  e->dsp += frames;
  clock_gettime(CLOCK_MONOTONIC, &t1);
  e->callbackTime = (t1.tv_sec - t0.tv_sec) * 1000000 + (t1.tv_nsec - t0.tv_nsec) / 1000;
  return OK;
}
