package com.iab.omid.library.sampleads.adsession;

/** Stand-in for the OM SDK's creative types (see Omid). */
public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY
}
