package com.iab.omid.library.sampleads.adsession;

/** Stand-in for the OM SDK's impression types (see Omid). */
public enum ImpressionType {
    VIEWABLE
}
