/*
 * Declares an empty class with no fields or methods.
 */
package com.valtarex.db;

public class EmptyReq {

}
