/*
 * Declares an empty final class with no fields or methods.
 */
package com.valtarex.activity;

public final class ActivityAddNewAsset$$ExternalSyntheticBackport0 {}
