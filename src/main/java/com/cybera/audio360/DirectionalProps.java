package com.cybera.audio360;

/** Native directionality properties of an audio object. */
public class DirectionalProps {
}
