package com.cybera.audio360;

/** Native distance attenuation properties of an audio object. */
public class AttenuationProps {
}
