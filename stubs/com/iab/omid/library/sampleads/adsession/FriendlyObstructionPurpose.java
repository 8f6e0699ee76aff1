package com.iab.omid.library.sampleads.adsession;

/** Stand-in for the OM SDK's reasons a view over the ad is friendly (see Omid). */
public enum FriendlyObstructionPurpose {
    OTHER
}
