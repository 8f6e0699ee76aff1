package com.iab.omid.library.sampleads.adsession;

/** Stand-in for the OM SDK's event owners (see Omid). */
public enum Owner {
    NATIVE, NONE
}
