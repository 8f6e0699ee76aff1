package core

/**
 * What FilterAndCombine tracks: each source says whether it matches these params.
 */
interface CoreParams
