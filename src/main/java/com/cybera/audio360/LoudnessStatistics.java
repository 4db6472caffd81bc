package com.cybera.audio360;

/** Native loudness measures of the rendered mix. */
public class LoudnessStatistics {
}
