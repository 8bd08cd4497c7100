package com.valtarex.models;

/**
 * One element of the data of a check-in/out response (the app reads none of its fields).
 */
public class CheckInOutData {
}
