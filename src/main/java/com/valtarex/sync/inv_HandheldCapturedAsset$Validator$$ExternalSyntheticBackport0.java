/*
 * Declares an empty final class with no fields or methods.
 */
package com.valtarex.sync;

public final class inv_HandheldCapturedAsset$Validator$$ExternalSyntheticBackport0 {}
