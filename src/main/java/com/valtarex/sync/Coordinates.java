/*
 * Declares no fields, so Gson reading JSON into it keeps nothing of the object's content.
 */
package com.valtarex.sync;

public class Coordinates {
}
