/*
 * Declares an empty public class in the models package.
 */
package com.valtarex.models;

public class test {
}
