package com.cybera.audio360;

/** A native byte range within a file, so several assets can share one packed file. */
public class AssetDescriptor {
}
